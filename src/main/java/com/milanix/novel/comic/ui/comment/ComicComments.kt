package com.milanix.novel.comic.ui.comment

import androidx.lifecycle.LifecycleOwner
import com.api.CommentApi
import com.service.ServiceLocator
import com.milanix.novel.comic.data.ComicComment
import com.milanix.novel.comic.data.ComicCommentReply
import com.milanix.novel.video.ui.review.CommentDetailScreen
import com.milanix.novel.video.ui.review.CommentKind
import com.milanix.novel.video.ui.review.CommentListScreen
import com.milanix.novel.video.ui.review.CommentRow
import com.milanix.novel.video.ui.review.ReplyRow
import com.request.Requests

fun ComicCommentReply.row(comment: String) = ReplyRow(id, commentId.ifEmpty { comment }, nickname, content, likeCount, isLike == 1, canDelete == 1)

fun ComicComment.row() = CommentRow(id, nickname, content, likeCount, isLike == 1, canDelete == 1, replies.size, replies.map { it.row(id) })

/** The comic comment endpoints, in the terms of the comment screens. */
object ComicComments : CommentKind {
    override val ownerKey = "comicId"
    override val detailRoute = "comic/comment/detail"
    private val api get() = ServiceLocator.get(CommentApi::class.java)

    override fun page(owner: LifecycleOwner, ownerId: String, next: String, done: (List<CommentRow>, String, Int) -> Unit) =
        Requests.observe(api.comments(ownerId, next), owner) { done(it.data.list.map { c -> c.row() }, it.data.next ?: "", it.data.total) }

    override fun detail(owner: LifecycleOwner, commentId: String, done: (CommentRow) -> Unit) =
        Requests.observe(api.commentDetail(commentId), owner) { done(it.data.row()) }

    override fun replies(owner: LifecycleOwner, commentId: String, next: String, done: (List<ReplyRow>, String) -> Unit) =
        Requests.observe(api.replies(commentId, next), owner) { done(it.data.list.map { r -> r.row(commentId) }, it.data.next ?: "") }

    override fun likeComment(id: String) = api.likeComment(id)
    override fun likeReply(id: String) = api.likeReply(id)
    override fun deleteComment(id: String) = api.deleteComment(id)
    override fun deleteReply(id: String) = api.deleteReply(id)
    override fun post(ownerId: String, content: String) = api.addComment(ownerId, content)
    override fun reply(commentId: String, replyId: String, content: String) = api.replyComment(commentId, replyId, content)
}

/** Route `comic/comments`: the comments on a comic (the comic detail shows them in a tab too). */
class BookCommentsActivity : CommentListScreen(ComicComments)

/** Route `comic/comment/detail`: a comic comment and its replies. */
class CommentDetailActivity : CommentDetailScreen(ComicComments)
