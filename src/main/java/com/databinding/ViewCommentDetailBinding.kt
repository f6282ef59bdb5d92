package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.milanix.novel.video.R
import com.milanix.novel.video.data.ArticleCommentItem

/** Binding of view_comment_detail (written by hand): the comment a detail shows, with its like. */
class ViewCommentDetailBinding private constructor(val root: View) {
    val tvNickname: TextView = root.findViewById(R.id.tv_nickname)!!
    val tvContent: TextView = root.findViewById(R.id.tv_content)!!
    val tvTime: TextView = root.findViewById(R.id.tv_time)!!
    val btnLike: TextView = root.findViewById(R.id.btn_like)!!

    var item: ArticleCommentItem? = null
        set(value) {
            field = value
            showComment(value ?: return, tvNickname, tvContent, tvTime, btnLike)
        }

    /** The server's answer to a like: the comment is liked now or not, its count follows. */
    fun setLiked(liked: Boolean) {
        val comment = item ?: return
        if (comment.hasLike != liked) comment.likeCount += if (liked) 1 else -1
        comment.hasLike = liked
        item = comment
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewCommentDetailBinding {
            val view = inflater.inflate(R.layout.view_comment_detail, parent, attachToParent)
            return ViewCommentDetailBinding(if (attachToParent) parent else view)
        }
    }
}
