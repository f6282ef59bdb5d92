package com.milanix.novel.video.ui.review

import com.milanix.novel.book.data.CommentItem
import com.milanix.novel.book.data.CommentReply
import com.milanix.novel.video.data.ArticleCommentItem
import com.milanix.novel.video.data.ArticleCommentReply
import com.milanix.novel.video.data.MovieCommentItem
import com.milanix.novel.video.data.MovieCommentReply
import com.milanix.novel.video.data.VideoCommentItem
import com.milanix.novel.video.data.VideoCommentReply
import com.view.binding.CommentCanDeleteBinder
import com.view.binding.CommentLikeBinder
import com.view.binding.CommentReplyCanDeleteBinder
import com.view.binding.CommentReplyLikeBinder
import com.view.binding.ReplyCanDeleteBinder
import com.view.binding.ReplyLikeBinder

/** A comment as the comment screens show it (article, video, novel and movie comments alike). */
data class CommentRow(
    val id: String,
    val nickname: String,
    val content: String,
    val likeCount: Int,
    val hasLike: Boolean,
    val canDelete: Boolean,
    val replyCount: Int,
    val replies: List<ReplyRow>,
)

/** A reply to a comment. */
data class ReplyRow(
    val id: String,
    val commentId: String,
    val nickname: String,
    val content: String,
    val likeCount: Int,
    val hasLike: Boolean,
    val canDelete: Boolean,
)

fun ArticleCommentReply.row(comment: String) = ReplyRow(id, commentId.ifEmpty { comment }, user.nickname, content, likeCount, hasLike, canDeleteX)

fun ArticleCommentItem.row() = CommentRow(id, nickname.ifEmpty { user.nickname }, content, likeCount, hasLike, canDeleteX, replyCount, replies.map { it.row(id) })

fun VideoCommentReply.row(comment: String) = ReplyRow(id, commentId.ifEmpty { comment }, user.nickname, content, likeCount, hasLike, canDeleteX)

fun VideoCommentItem.row() = CommentRow(id, nickname.ifEmpty { user.nickname }, content, likeCount, hasLike, canDeleteX, replyCount, replies.map { it.row(id) })

fun CommentReply.row(comment: String) = ReplyRow(id, commentId.ifEmpty { comment }, user.nickname, content, likeCount, hasLike, canDelete)

fun CommentItem.row() = CommentRow(id, user.nickname, content, likeCount, hasLike, canDelete, replyCount, replies.map { it.row(id) })

fun MovieCommentReply.row(comment: String) = ReplyRow(id, commentId.ifEmpty { comment }, nickname, content, likeCount, hasLike, canDelete)

fun MovieCommentItem.row() = CommentRow(id, nickname, content, likeCount, hasLike, canDelete, replyCount, replies.map { it.row(id) })

/**
 * The like and can-delete state of comments and replies, kept by id for every view that shows them: a change
 * made on one screen shows on all views of that comment or reply (list row, detail header, reply rows).
 */
object CommentStates {
    val commentLike = CommentLikeBinder()
    val commentCanDelete = CommentCanDeleteBinder()
    val replyLike = ReplyLikeBinder()
    val replyCanDelete = ReplyCanDeleteBinder()
    val subReplyLike = CommentReplyLikeBinder()
    val subReplyCanDelete = CommentReplyCanDeleteBinder()

    /** The state the server sent with a loaded comment and its replies. */
    fun loaded(row: CommentRow) {
        commentLike.putValue(row.id, row.hasLike)
        commentCanDelete.putValue(row.id, row.canDelete)
        row.replies.forEach { loaded(it) }
    }

    fun loaded(reply: ReplyRow) {
        setReplyLike(reply.id, reply.hasLike)
        setReplyCanDelete(reply.id, reply.canDelete)
    }

    fun setReplyLike(id: String, liked: Boolean) {
        replyLike.putValue(id, liked)
        subReplyLike.putValue(id, liked)
    }

    fun setReplyCanDelete(id: String, canDelete: Boolean) {
        replyCanDelete.putValue(id, canDelete)
        subReplyCanDelete.putValue(id, canDelete)
    }
}

/** What the rows of a comment screen ask their screen to do. */
interface CommentActions {
    fun likeComment(row: CommentRow)
    fun deleteComment(row: CommentRow)
    fun replyTo(row: CommentRow, reply: ReplyRow?)
    fun openDetail(row: CommentRow)
    fun likeReply(reply: ReplyRow)
    fun deleteReply(reply: ReplyRow)
}

/** The like count shown for a loaded count and like state when the like state is now [now]. */
fun likeText(count: Int, loaded: Boolean, now: Boolean): String {
    val shown = count + when {
        loaded == now -> 0
        loaded -> -1
        else -> 1
    }
    return if (shown > 0) shown.toString() else ""
}
