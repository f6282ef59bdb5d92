package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.video.R
import com.milanix.novel.video.data.ArticleCommentItem

/**
 * Binding of view_comment_item (written by hand: views by id): a comment's author, text, time, like count and delete
 * button, and the block of its first replies. Setting [item] shows it at once.
 */
class ViewCommentItemBinding private constructor(val root: View) {
    /** The comment itself (author and text). */
    val lytAvatar: View = root.findViewById(R.id.lyt_avatar)!!
    val tvNickname: TextView = root.findViewById(R.id.tv_nickname)!!
    val tvContent: TextView = root.findViewById(R.id.tv_content)!!
    val tvTime: TextView = root.findViewById(R.id.tv_time)!!
    val btnLike: TextView = root.findViewById(R.id.btn_like)!!
    val btnDelete: TextView = root.findViewById(R.id.btn_delete)!!
    val lytSub: View = root.findViewById(R.id.lyt_sub)!!
    val rvReply: RecyclerView = root.findViewById(R.id.rv_reply)!!
    val btnViewAll: TextView = root.findViewById(R.id.btn_view_all)!!

    var item: ArticleCommentItem? = null
        set(value) {
            field = value
            value ?: return
            showComment(value, tvNickname, tvContent, tvTime, btnLike)
            btnDelete.visibility = if (value.canDeleteX) View.VISIBLE else View.GONE
            btnViewAll.text = root.resources.getString(R.string.comment_view_all, value.replyCount)
        }

    /** Nothing waits: [item] shows as it is set. */
    fun executePendingBindings() = Unit

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewCommentItemBinding {
            val view = inflater.inflate(R.layout.view_comment_item, parent, attachToParent)
            return ViewCommentItemBinding(if (attachToParent) parent else view)
        }
    }
}

/** A comment's author, text, time and like count and state (its row and its detail's header). */
internal fun showComment(comment: ArticleCommentItem, tvNickname: TextView, tvContent: TextView, tvTime: TextView, btnLike: TextView) {
    tvNickname.text = comment.nickname.ifEmpty { comment.user.nickname }
    tvContent.text = comment.content
    tvTime.text = comment.createdAtText
    btnLike.text = if (comment.likeCount > 0) comment.likeCount.toString() else ""
    btnLike.isSelected = comment.hasLike
}
