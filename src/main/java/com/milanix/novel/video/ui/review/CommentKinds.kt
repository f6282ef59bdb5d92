package com.milanix.novel.video.ui.review

import androidx.lifecycle.LifecycleOwner
import com.c.data.XuSimpleNullResult
import com.ixsavo.api.ArticleApi
import com.ixsavo.api.MovieCommentApi
import com.ixsavo.api.VideoCommentApi
import com.milanix.novel.network.CommentApi
import com.request.Requests
import com.service.ServiceLocator
import retrofit2.Call

/** The comment endpoints of one kind of content (articles, videos, novels or movies), in the terms of the comment screens. */
interface CommentKind {
    /** The extra naming the content ("articleId", "videoId", "bookId", "movieId"), and the route of a comment's detail. */
    val ownerKey: String
    val detailRoute: String

    fun page(owner: LifecycleOwner, ownerId: String, next: String, done: (List<CommentRow>, String, Int) -> Unit): Requests.Handle
    fun detail(owner: LifecycleOwner, commentId: String, done: (CommentRow) -> Unit): Requests.Handle
    fun replies(owner: LifecycleOwner, commentId: String, next: String, done: (List<ReplyRow>, String) -> Unit): Requests.Handle
    fun likeComment(id: String): Call<XuSimpleNullResult<Boolean>>
    fun likeReply(id: String): Call<XuSimpleNullResult<Boolean>>
    fun deleteComment(id: String): Call<XuSimpleNullResult<Boolean>>
    fun deleteReply(id: String): Call<XuSimpleNullResult<Boolean>>
    fun post(ownerId: String, content: String): Call<*>
    fun reply(commentId: String, replyId: String, content: String): Call<*>
}

object ArticleComments : CommentKind {
    override val ownerKey = "articleId"
    override val detailRoute = "article/comment/detail"
    private val api get() = ServiceLocator.get(ArticleApi::class.java)

    override fun page(owner: LifecycleOwner, ownerId: String, next: String, done: (List<CommentRow>, String, Int) -> Unit) =
        Requests.observe(api.getComments(ownerId, next), owner) { done(it.data.list.map { c -> c.row() }, it.data.next, it.data.total) }

    override fun detail(owner: LifecycleOwner, commentId: String, done: (CommentRow) -> Unit) =
        Requests.observe(api.getCommentDetail(commentId, ""), owner) { done(it.data.comment.row()) }

    override fun replies(owner: LifecycleOwner, commentId: String, next: String, done: (List<ReplyRow>, String) -> Unit) =
        Requests.observe(api.getReplyList(commentId, next), owner) { done(it.data.list.map { r -> r.row(commentId) }, it.data.next ?: "") }

    override fun likeComment(id: String) = api.likeComment(id)
    override fun likeReply(id: String) = api.likeReply(id)
    override fun deleteComment(id: String) = api.deleteComment(id)
    override fun deleteReply(id: String) = api.deleteReply(id)
    override fun post(ownerId: String, content: String) = api.postComment(ownerId, content)
    override fun reply(commentId: String, replyId: String, content: String) = api.postReply(commentId, replyId, content)
}

object VideoComments : CommentKind {
    override val ownerKey = "videoId"
    override val detailRoute = "video/comment/detail"
    private val api get() = ServiceLocator.get(VideoCommentApi::class.java)

    override fun page(owner: LifecycleOwner, ownerId: String, next: String, done: (List<CommentRow>, String, Int) -> Unit) =
        Requests.observe(api.getComments(ownerId, next), owner) { done(it.data.list.map { c -> c.row() }, it.data.next, it.data.total) }

    override fun detail(owner: LifecycleOwner, commentId: String, done: (CommentRow) -> Unit) =
        Requests.observe(api.getCommentDetail(commentId, ""), owner) { done(it.data.comment.row()) }

    override fun replies(owner: LifecycleOwner, commentId: String, next: String, done: (List<ReplyRow>, String) -> Unit) =
        Requests.observe(api.getReplyList(commentId, next), owner) { done(it.data.list.map { r -> r.row(commentId) }, it.data.next ?: "") }

    override fun likeComment(id: String) = api.likeComment(id)
    override fun likeReply(id: String) = api.likeReply(id)
    override fun deleteComment(id: String) = api.deleteComment(id)
    override fun deleteReply(id: String) = api.deleteReply(id)
    override fun post(ownerId: String, content: String) = api.postComment(ownerId, content)
    override fun reply(commentId: String, replyId: String, content: String) = api.postReply(commentId, replyId, content)
}

object BookComments : CommentKind {
    override val ownerKey = "bookId"
    override val detailRoute = "book/comment/detail"
    private val api get() = ServiceLocator.get(CommentApi::class.java)

    override fun page(owner: LifecycleOwner, ownerId: String, next: String, done: (List<CommentRow>, String, Int) -> Unit) =
        Requests.observe(api.commentList(ownerId, "", next), owner) { done(it.data.list.map { c -> c.row() }, it.data.next, it.data.total) }

    override fun detail(owner: LifecycleOwner, commentId: String, done: (CommentRow) -> Unit) =
        Requests.observe(api.commentDetail(commentId, ""), owner) { done(it.data.comment.row()) }

    override fun replies(owner: LifecycleOwner, commentId: String, next: String, done: (List<ReplyRow>, String) -> Unit) =
        Requests.observe(api.replyList(commentId, next), owner) { done(it.data.list.map { r -> r.row(commentId) }, it.data.next ?: "") }

    override fun likeComment(id: String) = api.likeComment(id)
    override fun likeReply(id: String) = api.likeReply(id)
    override fun deleteComment(id: String) = api.deleteComment(id)
    override fun deleteReply(id: String) = api.deleteReply(id)
    override fun post(ownerId: String, content: String) = api.postComment(ownerId, content)
    override fun reply(commentId: String, replyId: String, content: String) = api.replyToComment(commentId, replyId, content)
}

object MovieComments : CommentKind {
    override val ownerKey = "movieId"
    override val detailRoute = "movie/comment/detail"
    private val api get() = ServiceLocator.get(MovieCommentApi::class.java)

    override fun page(owner: LifecycleOwner, ownerId: String, next: String, done: (List<CommentRow>, String, Int) -> Unit) =
        Requests.observe(api.getComments(ownerId, next), owner) { done(it.data.list.map { c -> c.row() }, it.data.next, it.data.total) }

    override fun detail(owner: LifecycleOwner, commentId: String, done: (CommentRow) -> Unit) =
        Requests.observe(api.getCommentDetail(commentId, ""), owner) { done(it.data.comment.row()) }

    override fun replies(owner: LifecycleOwner, commentId: String, next: String, done: (List<ReplyRow>, String) -> Unit) =
        Requests.observe(api.getReplyList(commentId, next), owner) { done(it.data.list.map { r -> r.row(commentId) }, it.data.next ?: "") }

    override fun likeComment(id: String) = api.likeComment(id)
    override fun likeReply(id: String) = api.likeReply(id)
    override fun deleteComment(id: String) = api.deleteComment(id)
    override fun deleteReply(id: String) = api.deleteReply(id)
    override fun post(ownerId: String, content: String) = api.postComment(ownerId, content)
    override fun reply(commentId: String, replyId: String, content: String) = api.postReply(commentId, replyId, content)
}
