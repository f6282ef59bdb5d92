package com.detail

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.c.data.XuSimpleNullResult
import com.milanix.novel.book.R
import com.milanix.novel.book.data.CommentItem
import com.milanix.novel.book.data.CommentReply
import com.milanix.novel.network.CommentApi
import com.net.ServiceCreator
import kotlinx.coroutines.launch
import retrofit2.await
import com.milanix.novel.comic.data.ComicComment
import com.milanix.novel.comic.data.ComicCommentReply
import com.service.ServiceLocator

/**
 * A novel's comments: the pages loaded so far, the count, likes and deletes. [replyCommentId] and [replyTarget]
 * say what the next reply answers (a comment, or one of its replies when [replyTarget] is a reply id).
 */
class CommentViewModel : ViewModel() {
    var bookId = ""
    var chapterId = ""

    val comments = MutableLiveData<List<CommentItem>>(emptyList())
    val commentCount = MutableLiveData(0)
    val replyResult = MutableLiveData<CommentReply>()
    /** A message (string id) for the user after an action. */
    val toast = MutableLiveData<Int>()
    var next = ""
        private set
    var loading = false
        private set
    var replyCommentId = ""
    var replyTarget = ""
    /** Emitted with the nickname answered when the user wants to reply. */
    val replyEvent = MutableLiveData<String>()

    private val api get() = ServiceCreator.create(CommentApi::class.java)

    fun parseIntent(intent: Intent) {
        bookId = intent.getStringExtra("bookId") ?: ""
        chapterId = intent.getStringExtra("chapterId") ?: ""
    }

    /** Loads the first page ([refresh]) or the next one; nothing when the last page is in. */
    fun loadComments(refresh: Boolean) {
        if (loading || (!refresh && next.isEmpty() && comments.value!!.isNotEmpty())) return
        loading = true
        viewModelScope.launch {
            try {
                val result = api.commentList(bookId, chapterId, if (refresh) "" else next).await()
                if (result.isSuccess()) {
                    val page = result.data
                    loading = false
                    comments.value = (if (refresh) emptyList() else comments.value!!) + page.list
                    next = page.next
                    commentCount.value = page.total
                }
            } catch (e: Exception) {
                toast.value = R.string.common_status_error
            } finally {
                loading = false
            }
        }
    }

    fun hasMore() = next.isNotEmpty()

    /** The next reply answers [commentId], or its reply [replyId] when that is not "". */
    fun startReply(commentId: String, replyId: String, nickname: String) {
        replyCommentId = commentId
        replyTarget = replyId
        replyEvent.value = nickname
    }

    /** A comment the user posted goes on top. */
    fun added(comment: CommentItem) {
        comments.value = listOf(comment) + comments.value!!
        commentCount.value = commentCount.value!! + 1
    }

    /** A reply the user posted goes under its comment. */
    fun addedReply(reply: CommentReply) {
        update(reply.commentId) { it.copy(replies = it.replies + reply, replyCount = it.replyCount + 1) }
        replyResult.value = reply
    }

    fun likeComment(comment: CommentItem) = run(api.likeComment(comment.id), R.string.book_toast_like_fail) { liked ->
        update(comment.id) { it.copy(hasLike = liked, likeCount = it.likeCount + if (liked) 1 else -1) }
    }

    fun likeReply(reply: CommentReply) = run(api.likeReply(reply.id), R.string.book_toast_like_fail) { liked ->
        update(reply.commentId) { c ->
            c.copy(replies = c.replies.map {
                if (it.id == reply.id) it.copy(hasLike = liked, likeCount = it.likeCount + if (liked) 1 else -1) else it
            })
        }
    }

    fun deleteComment(comment: CommentItem) = run(api.deleteComment(comment.id), R.string.book_toast_review_delete_fail) {
        comments.value = comments.value!!.filter { it.id != comment.id }
        commentCount.value = commentCount.value!! - 1
        toast.value = R.string.book_toast_review_delete_success
    }

    fun deleteReply(reply: CommentReply) = run(api.deleteReply(reply.id), R.string.book_toast_review_delete_fail) {
        update(reply.commentId) { c -> c.copy(replies = c.replies.filter { it.id != reply.id }, replyCount = c.replyCount - 1) }
        toast.value = R.string.book_toast_review_reply_delete_success
    }

    private fun update(commentId: String, change: (CommentItem) -> CommentItem) {
        comments.value = comments.value!!.map { if (it.id == commentId) change(it) else it }
    }

    private fun run(call: retrofit2.Call<XuSimpleNullResult<Boolean>>, fail: Int, onDone: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val result = call.await()
                if (result.isSuccess()) onDone(result.data == true) else toast.value = fail
            } catch (e: Exception) {
                toast.value = R.string.common_status_error
            }
        }
    }

    /** A comic's comments (its detail page): the pages loaded so far; [resultData] a message after an action. */
    var comicId = ""
    val commentsData = MutableLiveData<List<ComicComment>>(emptyList())
    val resultData = MutableLiveData<Int>()
    private var comicNext = ""
    private var comicLoading = false
    private val comicApi get() = ServiceLocator.get(com.api.CommentApi::class.java)

    fun handleIntent(intent: Intent) {
        comicId = intent.getStringExtra("comicId").orEmpty()
        loadComicComments(true)
    }

    /** The first page ([refresh]) or the next one; nothing when the last page is in. */
    fun loadComicComments(refresh: Boolean) {
        if (comicLoading || (!refresh && comicNext.isEmpty())) return
        comicLoading = true
        viewModelScope.launch {
            try {
                val result = comicApi.comments(comicId, if (refresh) "" else comicNext).await()
                if (result.isSuccess()) {
                    commentsData.value = (if (refresh) emptyList() else commentsData.value!!) + result.data.list
                    comicNext = result.data.next.orEmpty()
                }
            } catch (e: Exception) {
                resultData.value = R.string.common_status_error
            } finally {
                comicLoading = false
            }
        }
    }

    fun addedComicComment(comment: ComicComment) {
        commentsData.value = listOf(comment) + commentsData.value!!
    }

    fun addedComicReply(commentId: String, reply: ComicCommentReply) {
        commentsData.value = commentsData.value!!.map { if (it.id == commentId) it.copy(replies = it.replies + reply) else it }
    }

    fun likeComicComment(comment: ComicComment) = run(comicApi.likeComment(comment.id), R.string.book_toast_like_fail) { liked ->
        commentsData.value = commentsData.value!!.map {
            if (it.id == comment.id) it.copy(isLike = if (liked) 1 else 0, likeCount = it.likeCount + if (liked) 1 else -1) else it
        }
    }

    fun deleteComicComment(comment: ComicComment, onDeleted: () -> Unit) =
        run(comicApi.deleteComment(comment.id), R.string.book_toast_review_delete_fail) {
            commentsData.value = commentsData.value!!.filter { it.id != comment.id }
            resultData.value = R.string.book_toast_review_delete_success
            onDeleted()
        }
}
