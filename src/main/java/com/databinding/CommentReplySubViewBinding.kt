package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.milanix.novel.video.R
import com.milanix.novel.video.data.ArticleCommentReply

/**
 * Binding of comment_reply_sub_view (written by hand): a reply under its comment, "author: text" (or "author 回复 whom:
 * text" when it answers another reply), with its like count and delete button. Setting [reply] shows it at once.
 */
class CommentReplySubViewBinding private constructor(val root: View) {
    val tvReply: TextView = root.findViewById(R.id.tv_reply)!!
    val btnLike: TextView = root.findViewById(R.id.btn_like)!!
    val btnDelete: TextView = root.findViewById(R.id.btn_delete)!!

    var reply: ArticleCommentReply? = null
        set(value) {
            field = value
            value ?: return
            tvReply.text = if (value.replyTo.isEmpty()) {
                root.resources.getString(R.string.book_comment_reply_line, value.user.nickname, value.content)
            } else {
                root.resources.getString(R.string.book_comment_reply_to_line, value.user.nickname, value.replyTo, value.content)
            }
            showReplyCounts(value, btnLike, btnDelete)
        }

    /** Nothing waits: [reply] shows as it is set. */
    fun executePendingBindings() = Unit

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): CommentReplySubViewBinding {
            val view = inflater.inflate(R.layout.comment_reply_sub_view, parent, attachToParent)
            return CommentReplySubViewBinding(if (attachToParent) parent else view)
        }
    }
}

/** A reply's like count and state, and its delete button on the user's own. */
internal fun showReplyCounts(reply: ArticleCommentReply, btnLike: TextView, btnDelete: View) {
    btnLike.text = if (reply.likeCount > 0) reply.likeCount.toString() else ""
    btnLike.isSelected = reply.hasLike
    btnDelete.visibility = if (reply.canDeleteX) View.VISIBLE else View.GONE
}
