package com.article

import android.content.Context
import android.view.View
import com.listadapter.BaseListAdapter
import com.listadapter.ReplyListAdapter
import com.milanix.novel.video.data.ArticleCommentItem
import com.milanix.novel.video.data.ArticleCommentReply
import com.milanix.novel.video.data.MovieCommentItem
import com.milanix.novel.video.data.MovieCommentReply
import com.milanix.novel.video.data.VideoCommentItem
import com.milanix.novel.video.data.VideoCommentReply
import com.milanix.novel.book.data.CommentItem as BookComment
import com.milanix.novel.book.data.CommentReply as BookReply
import com.milanix.novel.comic.data.CommentItem as ComicComment
import com.milanix.novel.comic.data.CommentReply as ComicReply
import com.milanix.novel.video.ui.article.CommentItemView
import com.milanix.novel.video.ui.article.CommentReplySubView
import com.milanix.novel.video.ui.article.ReplyView
import com.milanix.novel.book.ui.comment.CommentItemView as BookCommentView
import com.milanix.novel.book.ui.comment.CommentReplySubView as BookSubView
import com.milanix.novel.book.ui.comment.ReplyView as BookReplyView
import com.milanix.novel.comic.ui.comment.CommentItemView as ComicCommentView
import com.milanix.novel.comic.ui.comment.CommentReplySubView as ComicSubView
import com.milanix.novel.comic.ui.comment.ReplyView as ComicReplyView
import com.milanix.novel.video.ui.comment.CommentItemView as MovieCommentView
import com.milanix.novel.video.ui.comment.CommentReplySubView as MovieSubView
import com.milanix.novel.video.ui.comment.ReplyView as MovieReplyView
import com.milanix.novel.video.ui.review.CommentItemView as VideoCommentView
import com.milanix.novel.video.ui.review.CommentReplySubView as VideoSubView
import com.milanix.novel.video.ui.review.ReplyView as VideoReplyView

/**
 * The adapters of the comment lists, whose rows are made by the item's class so that each kind's comments show in
 * that kind's rows: 0 the replies under a comment row, 1 the replies of a comment's detail, other kinds the comments.
 */
class ReplyAdapterFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> ReplyListAdapter(SUB_REPLIES)
        1 -> ReplyListAdapter(REPLIES)
        else -> BaseListAdapter<Any?>(COMMENTS)
    }

    companion object {
        /** Each kind's comment and the row that shows it. */
        @JvmField
        val COMMENTS: Map<Class<*>, (Context) -> View> = mapOf(
            ArticleCommentItem::class.java to { c -> CommentItemView(c) },
            VideoCommentItem::class.java to { c -> VideoCommentView(c) },
            MovieCommentItem::class.java to { c -> MovieCommentView(c) },
            BookComment::class.java to { c -> BookCommentView(c) },
            ComicComment::class.java to { c -> ComicCommentView(c) },
        )

        /** Each kind's reply and the row that shows it under its comment. */
        @JvmField
        val SUB_REPLIES: Map<Class<*>, (Context) -> View> = mapOf(
            ArticleCommentReply::class.java to { c -> CommentReplySubView(c) },
            VideoCommentReply::class.java to { c -> VideoSubView(c) },
            MovieCommentReply::class.java to { c -> MovieSubView(c) },
            BookReply::class.java to { c -> BookSubView(c) },
            ComicReply::class.java to { c -> ComicSubView(c) },
        )

        /** Each kind's reply and its row in a comment's detail. */
        @JvmField
        val REPLIES: Map<Class<*>, (Context) -> View> = mapOf(
            ArticleCommentReply::class.java to { c -> ReplyView(c) },
            VideoCommentReply::class.java to { c -> VideoReplyView(c) },
            MovieCommentReply::class.java to { c -> MovieReplyView(c) },
            BookReply::class.java to { c -> BookReplyView(c) },
            ComicReply::class.java to { c -> ComicReplyView(c) },
        )
    }
}
