package com.milanix.novel.book.ui.comment

import android.content.Context
import android.util.AttributeSet
import com.article.CommentItemClickHandler
import com.click.ViewClickUtils
import com.milanix.novel.video.ui.review.BookComments
import com.milanix.novel.video.ui.review.CommentDetailScreen
import com.milanix.novel.video.ui.review.CommentListScreen

/** Route `book/comments`: the comments on a novel (extra `bookId`). */
class BookCommentsActivity : CommentListScreen(BookComments)

/** Route `book/comment/detail`: a novel comment and its replies. */
class CommentDetailActivity : CommentDetailScreen(BookComments)

/** A novel comment row: the article row, whose delete goes through ReplyActionListener's novel kind. */
class CommentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.milanix.novel.video.ui.article.CommentItemView(context, attrs) {
    init {
        ViewClickUtils.setOnSingleClick(binding.btnDelete, 1000L, CommentItemClickHandler(this, 3))
    }
}

/** A reply under a novel comment row. */
class CommentReplySubView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.milanix.novel.video.ui.article.CommentReplySubView(context, attrs)

/** A reply row of a novel comment's detail. */
class ReplyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.milanix.novel.video.ui.article.ReplyView(context, attrs)
