/*
 * Shows one reply in a comment's detail. Assigning reply writes the author line and the text, and
 * through showReplyCounts the like count, the like state and the delete button. inflate makes the
 * view and picks the root that the ids are searched under.
 */
package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.milanix.novel.video.R
import com.milanix.novel.video.data.ArticleCommentReply

/** Binding of reply_view (written by hand): a reply of a comment's detail. Setting [reply] shows it at once. */
class ReplyViewBinding private constructor(val root: View) {
    val tvNickname: TextView = root.findViewById(R.id.tv_nickname)!!
    val tvContent: TextView = root.findViewById(R.id.tv_content)!!
    val btnLike: TextView = root.findViewById(R.id.btn_like)!!
    val btnDelete: TextView = root.findViewById(R.id.btn_delete)!!

    var reply: ArticleCommentReply? = null
        set(value) {
            field = value
            // A null reply is stored but changes no view, so the previous reply's text stays on
            // screen.
            value ?: return
            // An empty replyTo shows just the nickname; otherwise comment_reply_to_name is
            // formatted with the nickname and the replied-to name.
            tvNickname.text = if (value.replyTo.isEmpty()) value.user.nickname else {
                root.resources.getString(R.string.comment_reply_to_name, value.user.nickname, value.replyTo)
            }
            tvContent.text = value.content
            showReplyCounts(value, btnLike, btnDelete)
        }

    /** Nothing waits: [reply] shows as it is set. */
    fun executePendingBindings() = Unit

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ReplyViewBinding {
            val view = inflater.inflate(R.layout.reply_view, parent, attachToParent)
            // With attach true, inflate returns parent itself, so the ids are looked up under
            // parent.
            return ReplyViewBinding(if (attachToParent) parent else view)
        }
    }
}
