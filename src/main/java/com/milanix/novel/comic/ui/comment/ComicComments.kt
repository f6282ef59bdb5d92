package com.milanix.novel.comic.ui.comment

import android.content.Context
import android.util.AttributeSet
import com.click.ViewClickUtils
import com.milanix.novel.video.ui.review.ComicComments
import com.milanix.novel.video.ui.review.CommentDetailScreen
import com.milanix.novel.video.ui.review.CommentListScreen
import com.ui.callbacks.ClickActions

/** Route `comic/comments`: the comments on a comic (the comic detail shows them in a tab too). */
class BookCommentsActivity : CommentListScreen(ComicComments)

/** Route `comic/comment/detail`: a comic comment and its replies. */
class CommentDetailActivity : CommentDetailScreen(ComicComments)

/** A comic comment row: the article row, whose delete asks first and goes to ReplyActionListener's comic kind (ClickActions 2). */
class CommentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.milanix.novel.video.ui.article.CommentItemView(context, attrs) {
    init {
        ViewClickUtils.setOnSingleClick(binding.btnDelete, 1000L, ClickActions(this, 2, context))
    }
}

/** A reply under a comic comment row. */
class CommentReplySubView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.milanix.novel.video.ui.article.CommentReplySubView(context, attrs)

/** A reply row of a comic comment's detail, whose delete asks first and goes to ReplyActionListener's comic kind (ClickActions 3). */
class ReplyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.milanix.novel.video.ui.article.ReplyView(context, attrs) {
    init {
        ViewClickUtils.setOnSingleClick(binding.btnDelete, 1000L, ClickActions(this, 3, context))
    }
}
