/*
 * Adapts each content kind's comment API to one shape, so the shared comment screens can page
 * comments, open one comment, page its replies, like, delete and post without knowing which API is
 * behind them. The screens give a CommentKind to ReplyViewModel and call page, detail and replies
 * with a lifecycle owner. Each of those starts its request through RequestUtils and hands the
 * unwrapped list, cursor and count to the callback. The other methods only build Retrofit calls,
 * which run once the caller launches them. Paging is by cursor: an empty string asks for the first
 * page, and an empty cursor coming back means there is no more.
 */
package com.milanix.novel.video.ui.review

import androidx.lifecycle.LifecycleOwner
import com.c.data.XuSimpleNullResult
import com.comicapi.ComicCommentApi
import com.ixsavo.api.ArticleApi
import com.ixsavo.api.MovieCommentApi
import com.ixsavo.api.VideoCommentApi
import com.milanix.novel.network.CommentApi
import com.milanix.novel.video.data.ArticleCommentItem
import com.milanix.novel.video.data.ArticleCommentReply
import com.request.RequestUtils
import com.service.ServiceLocator
import retrofit2.Call

/**
 * The comment endpoints of one kind of content (articles, videos, novels, movies or comics) in the terms of the comment
 * screens. Each kind's API reads its own subclasses of [ArticleCommentItem] and [ArticleCommentReply].
 */
interface CommentKind {
    /** The extra naming the content ("articleId", "videoId", ...) and the route of a comment's detail. */
    val ownerKey: String
    val detailRoute: String

    /** The kind of ReplyActionListener that deletes a comment of this kind (0 movie, 3 video, 6 novel, 9 comic, 12 article). */
    val deleteKind: Int

    /**
     * Fetches one page of comments on ownerId from cursor next ("" for the first page). done gets
     * the items, the following cursor (a null from the server becomes "") and the total count. The
     * returned handle is where a caller sets onError, as the list screen does to clear its loading
     * flag.
     */
    fun page(owner: LifecycleOwner, ownerId: String, next: String, done: (List<ArticleCommentItem>, String, Int) -> Unit): RequestUtils.Handle
    /**
     * Fetches a single comment for the detail header; done gets only the comment, not its replies.
     */
    fun detail(owner: LifecycleOwner, commentId: String, done: (ArticleCommentItem) -> Unit): RequestUtils.Handle
    /**
     * Pages a comment's replies like page, but without a total. The detail screen calls it again
     * with each non-empty cursor until it gets "" back, so every reply ends up loaded.
     */
    fun replies(owner: LifecycleOwner, commentId: String, next: String, done: (List<ArticleCommentReply>, String) -> Unit): RequestUtils.Handle
    /**
     * These return Retrofit calls that have not been started; nothing reaches the server until the
     * caller enqueues or launches them.
     */
    fun likeComment(id: String): Call<XuSimpleNullResult<Boolean>>
    fun likeReply(id: String): Call<XuSimpleNullResult<Boolean>>
    fun deleteReply(id: String): Call<XuSimpleNullResult<Boolean>>
    /**
     * Both results are left untyped; the comment screens cast them to XuEnvelope to read success
     * and message.
     */
    fun post(ownerId: String, content: String): Call<*>
    /**
     * replyId may be empty; the detail screen passes "" when replying to the comment itself rather
     * than to one of its replies.
     */
    fun reply(commentId: String, replyId: String, content: String): Call<*>
}

/**
 * Each object below has the same shape: constants for the screens, then methods that forward to
 * the matching call of their API. Only the API's method names and argument lists differ.
 */
object ArticleComments : CommentKind {
    override val ownerKey = "articleId"
    override val detailRoute = "article/comment/detail"
    override val deleteKind = 12
    /**
     * A getter, so the service is fetched from ServiceLocator on every call instead of being held
     * by the object.
     */
    private val api get() = ServiceLocator.get(ArticleApi::class.java)

    override fun page(owner: LifecycleOwner, ownerId: String, next: String, done: (List<ArticleCommentItem>, String, Int) -> Unit) =
        RequestUtils.launch(api.getComments(ownerId, next), owner) { done(it.data.list, it.data.next ?: "", it.data.total) }

    /**
     * Every kind here passes "" as the second argument of its detail request.
     */
    override fun detail(owner: LifecycleOwner, commentId: String, done: (ArticleCommentItem) -> Unit) =
        RequestUtils.launch(api.getCommentDetail(commentId, ""), owner) { done(it.data.comment) }

    override fun replies(owner: LifecycleOwner, commentId: String, next: String, done: (List<ArticleCommentReply>, String) -> Unit) =
        RequestUtils.launch(api.getReplyList(commentId, next), owner) { done(it.data.list, it.data.next ?: "") }

    override fun likeComment(id: String) = api.likeComment(id)
    override fun likeReply(id: String) = api.likeReply(id)
    override fun deleteReply(id: String) = api.deleteReply(id)
    override fun post(ownerId: String, content: String) = api.postComment(ownerId, content)
    override fun reply(commentId: String, replyId: String, content: String) = api.postReply(commentId, replyId, content)
}

/**
 * Used by the short-video comment list and detail screens. deleteKind 3 matches the kind the
 * short-video comment row passes to CommentItemClickHandler.
 */
object VideoComments : CommentKind {
    override val ownerKey = "videoId"
    override val detailRoute = "video/comment/detail"
    override val deleteKind = 3
    private val api get() = ServiceLocator.get(VideoCommentApi::class.java)

    override fun page(owner: LifecycleOwner, ownerId: String, next: String, done: (List<ArticleCommentItem>, String, Int) -> Unit) =
        RequestUtils.launch(api.getComments(ownerId, next), owner) { done(it.data.list, it.data.next ?: "", it.data.total) }

    override fun detail(owner: LifecycleOwner, commentId: String, done: (ArticleCommentItem) -> Unit) =
        RequestUtils.launch(api.getCommentDetail(commentId, ""), owner) { done(it.data.comment) }

    override fun replies(owner: LifecycleOwner, commentId: String, next: String, done: (List<ArticleCommentReply>, String) -> Unit) =
        RequestUtils.launch(api.getReplyList(commentId, next), owner) { done(it.data.list, it.data.next ?: "") }

    override fun likeComment(id: String) = api.likeComment(id)
    override fun likeReply(id: String) = api.likeReply(id)
    override fun deleteReply(id: String) = api.deleteReply(id)
    override fun post(ownerId: String, content: String) = api.postComment(ownerId, content)
    override fun reply(commentId: String, replyId: String, content: String) = api.postReply(commentId, replyId, content)
}

object BookComments : CommentKind {
    override val ownerKey = "bookId"
    override val detailRoute = "book/comment/detail"
    override val deleteKind = 6
    private val api get() = ServiceLocator.get(CommentApi::class.java)

    /**
     * The novel API's list call takes an extra middle argument, which is always sent empty here.
     */
    override fun page(owner: LifecycleOwner, ownerId: String, next: String, done: (List<ArticleCommentItem>, String, Int) -> Unit) =
        RequestUtils.launch(api.commentList(ownerId, "", next), owner) { done(it.data.list, it.data.next ?: "", it.data.total) }

    override fun detail(owner: LifecycleOwner, commentId: String, done: (ArticleCommentItem) -> Unit) =
        RequestUtils.launch(api.commentDetail(commentId, ""), owner) { done(it.data.comment) }

    override fun replies(owner: LifecycleOwner, commentId: String, next: String, done: (List<ArticleCommentReply>, String) -> Unit) =
        RequestUtils.launch(api.replyList(commentId, next), owner) { done(it.data.list, it.data.next ?: "") }

    override fun likeComment(id: String) = api.likeComment(id)
    override fun likeReply(id: String) = api.likeReply(id)
    override fun deleteReply(id: String) = api.deleteReply(id)
    override fun post(ownerId: String, content: String) = api.postComment(ownerId, content)
    override fun reply(commentId: String, replyId: String, content: String) = api.replyToComment(commentId, replyId, content)
}

/**
 * Same mapping for movies, whose rows delete through kind 0.
 */
object MovieComments : CommentKind {
    override val ownerKey = "movieId"
    override val detailRoute = "movie/comment/detail"
    override val deleteKind = 0
    private val api get() = ServiceLocator.get(MovieCommentApi::class.java)

    override fun page(owner: LifecycleOwner, ownerId: String, next: String, done: (List<ArticleCommentItem>, String, Int) -> Unit) =
        RequestUtils.launch(api.getComments(ownerId, next), owner) { done(it.data.list, it.data.next ?: "", it.data.total) }

    override fun detail(owner: LifecycleOwner, commentId: String, done: (ArticleCommentItem) -> Unit) =
        RequestUtils.launch(api.getCommentDetail(commentId, ""), owner) { done(it.data.comment) }

    override fun replies(owner: LifecycleOwner, commentId: String, next: String, done: (List<ArticleCommentReply>, String) -> Unit) =
        RequestUtils.launch(api.getReplyList(commentId, next), owner) { done(it.data.list, it.data.next ?: "") }

    override fun likeComment(id: String) = api.likeComment(id)
    override fun likeReply(id: String) = api.likeReply(id)
    override fun deleteReply(id: String) = api.deleteReply(id)
    override fun post(ownerId: String, content: String) = api.postComment(ownerId, content)
    override fun reply(commentId: String, replyId: String, content: String) = api.postReply(commentId, replyId, content)
}

/**
 * The comic API names its calls differently (comments, replies, addComment, replyComment), but the
 * mapping onto CommentKind is the same.
 */
object ComicComments : CommentKind {
    override val ownerKey = "comicId"
    override val detailRoute = "comic/comment/detail"
    override val deleteKind = 9
    private val api get() = ServiceLocator.get(ComicCommentApi::class.java)

    override fun page(owner: LifecycleOwner, ownerId: String, next: String, done: (List<ArticleCommentItem>, String, Int) -> Unit) =
        RequestUtils.launch(api.comments(ownerId, next), owner) { done(it.data.list, it.data.next ?: "", it.data.total) }

    override fun detail(owner: LifecycleOwner, commentId: String, done: (ArticleCommentItem) -> Unit) =
        RequestUtils.launch(api.commentDetail(commentId, ""), owner) { done(it.data.comment) }

    override fun replies(owner: LifecycleOwner, commentId: String, next: String, done: (List<ArticleCommentReply>, String) -> Unit) =
        RequestUtils.launch(api.replies(commentId, next), owner) { done(it.data.list, it.data.next ?: "") }

    override fun likeComment(id: String) = api.likeComment(id)
    override fun likeReply(id: String) = api.likeReply(id)
    override fun deleteReply(id: String) = api.deleteReply(id)
    override fun post(ownerId: String, content: String) = api.addComment(ownerId, content)
    override fun reply(commentId: String, replyId: String, content: String) = api.replyComment(commentId, replyId, content)
}
