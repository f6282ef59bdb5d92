package com.milanix.novel.video.ui.review

import android.content.Context
import android.util.AttributeSet
import com.article.CommentItemClickHandler
import com.click.ViewClickUtils

/** A short video's comment row: the article row, whose delete goes through ReplyActionListener's video kind. */
class CommentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.milanix.novel.video.ui.article.CommentItemView(context, attrs) {
    init {
        ViewClickUtils.setOnSingleClick(binding.btnDelete, 1000L, CommentItemClickHandler(this, 3))
    }
}

/** A reply under a short video's comment row. */
class CommentReplySubView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.milanix.novel.video.ui.article.CommentReplySubView(context, attrs)

/** A reply row of a short video comment's detail. */
class ReplyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.milanix.novel.video.ui.article.ReplyView(context, attrs)
