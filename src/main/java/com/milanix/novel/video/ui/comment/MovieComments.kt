package com.milanix.novel.video.ui.comment

import android.content.Context
import android.util.AttributeSet
import com.article.CommentItemClickHandler
import com.click.ViewClickUtils
import com.milanix.novel.listener.ReplyClickHandler
import com.milanix.novel.listener.ReplyLikeHandler
import com.milanix.novel.video.data.ArticleCommentReply
import com.milanix.novel.video.data.MovieCommentReply
import com.milanix.novel.video.ui.review.CommentDetailScreen
import com.milanix.novel.video.ui.review.CommentListScreen
import com.milanix.novel.video.ui.review.MovieComments

/** Route `movie/comments`: the comments on a movie (extra `movieId`). */
class MovieCommentsActivity : CommentListScreen(MovieComments)

/** Route `movie/comment/detail`: a movie comment and its replies. */
class MovieCommentDetailActivity : CommentDetailScreen(MovieComments)

/** A movie comment row: the article row, whose delete goes through ReplyActionListener's movie kind. */
class CommentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.milanix.novel.video.ui.article.CommentItemView(context, attrs) {
    init {
        ViewClickUtils.setOnSingleClick(binding.btnDelete, 1000L, CommentItemClickHandler(this, 3))
    }
}

/**
 * A reply under a movie comment row, whose taps go to the movie reply handlers: the reply opens the comment's detail
 * at it (ReplyClickHandler 0), its like goes to ReplyLikeHandler and its delete asks first (ReplyClickHandler 1).
 */
class CommentReplySubView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.milanix.novel.video.ui.article.CommentReplySubView(context, attrs) {
    /** The reply shown, where the movie reply handlers read it. */
    @JvmField
    val replyHolder = ReplyHolder()

    init {
        ViewClickUtils.setOnSingleClick(this, 1000L) { ReplyClickHandler(this, context, 0).invoke(it) }
        ViewClickUtils.setOnSingleClick(binding.btnLike, 1000L) { ReplyLikeHandler(this, 0).invoke(it) }
        ViewClickUtils.setOnSingleClick(binding.btnDelete, 1000L) { ReplyClickHandler(this, context, 1).invoke(it) }
    }

    override fun bind(item: ArticleCommentReply) {
        replyHolder.reply = item as MovieCommentReply
        super.bind(item)
    }

    class ReplyHolder {
        @JvmField
        var reply: MovieCommentReply? = null
    }
}

/** A reply row of a movie comment's detail. */
class ReplyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.milanix.novel.video.ui.article.ReplyView(context, attrs)
