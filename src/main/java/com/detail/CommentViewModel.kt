package com.detail

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.comicapi.ComicCommentApi
import com.milanix.novel.book.R
import com.milanix.novel.book.data.CommentItem
import com.milanix.novel.book.data.CommentReply
import com.milanix.novel.comic.data.CommentItem as ComicComment
import com.milanix.novel.comic.data.CommentReply as ComicReply
import com.milanix.novel.network.CommentApi
import com.net.ServiceCreator
import com.service.ServiceLocator
import kotlinx.coroutines.launch
import retrofit2.await

/**
 * A novel's comments on its detail page: the pages loaded so far and the count. [replyCommentId] and [replyTarget] say
 * what the next reply answers (a comment, or one of its replies when [replyTarget] is a reply id). The rows like and
 * delete on their own; what is posted comes back from the server with the next load.
 */
class CommentViewModel : ViewModel() {
    var bookId = ""
    var chapterId = ""

    val comments = MutableLiveData<List<CommentItem>>(emptyList())
    val commentCount = MutableLiveData(0)
    val replyResult = MutableLiveData<CommentReply>()
    var next = ""
        private set
    var loading = false
        private set
    var replyCommentId = ""
    var replyTarget = ""
    /** Emitted with the nickname answered when the user wants to reply. */
    val replyEvent = MutableLiveData<String>()

    private val api get() = ServiceCreator.create(CommentApi::class.java)

    /** The comments loaded and still shown (rows remove what they delete), to which the next page adds. */
    private var shown = emptyList<CommentItem>()

    fun parseIntent(intent: Intent) {
        bookId = intent.getStringExtra("bookId") ?: ""
        chapterId = intent.getStringExtra("chapterId") ?: ""
    }

    /** The comments of the page loaded last, as the server sent them (the rows' like and delete state). */
    var page = emptyList<CommentItem>()
        private set
    private var loads = 0

    /** Loads the first page ([refresh], dropping a next page still loading) or the next one; nothing when the last page is in. */
    fun loadComments(refresh: Boolean) {
        if (!refresh && (loading || (next.isEmpty() && comments.value!!.isNotEmpty()))) return
        loading = true
        val load = ++loads
        viewModelScope.launch {
            try {
                val result = api.commentList(bookId, chapterId, if (refresh) "" else next).await()
                // a refresh asked for meanwhile drops this load
                if (load == loads && result.isSuccess()) {
                    val page = result.data
                    loading = false
                    shown = (if (refresh) emptyList() else shown) + page.list
                    this@CommentViewModel.page = page.list
                    comments.value = shown
                    next = page.next ?: ""
                    commentCount.value = page.total
                }
            } catch (e: Exception) {
                // The list stays as it was; the next scroll to its end tries again.
            } finally {
                if (load == loads) loading = false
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

    /** The user posted [comment]: the first page comes again, with it on top. */
    fun added(comment: CommentItem) = loadComments(true)

    /** The user posted [reply]: the first page comes again, with the reply under its comment. */
    fun addedReply(reply: CommentReply) {
        replyResult.value = reply
        loadComments(true)
    }

    /** Rows removed [count] comments they deleted: [left] is what the list still shows. */
    fun removed(left: List<CommentItem>, count: Int) {
        shown = left
        commentCount.value = commentCount.value!! - count
    }

    /** A comic's comments (its detail page): the pages loaded so far; [resultData] a message after an action. */
    var comicId = ""
    val commentsData = MutableLiveData<List<ComicComment>>(emptyList())
    val resultData = MutableLiveData<Int>()
    private var comicNext = ""
    private var comicLoading = false
    private val comicApi get() = ServiceLocator.get(ComicCommentApi::class.java)
    private var comicShown = emptyList<ComicComment>()
    /** The comments of the comic page loaded last, as the server sent them (the rows' like and delete state). */
    var comicPage = emptyList<ComicComment>()
        private set
    private var comicLoads = 0

    fun handleIntent(intent: Intent) {
        comicId = intent.getStringExtra("comicId").orEmpty()
        loadComicComments(true)
    }

    /** The first page ([refresh], dropping a next page still loading) or the next one; nothing when the last page is in. */
    fun loadComicComments(refresh: Boolean) {
        if (!refresh && (comicLoading || comicNext.isEmpty())) return
        comicLoading = true
        val load = ++comicLoads
        viewModelScope.launch {
            try {
                val result = comicApi.comments(comicId, if (refresh) "" else comicNext).await()
                if (load == comicLoads && result.isSuccess()) {
                    comicShown = (if (refresh) emptyList() else comicShown) + result.data.list
                    comicPage = result.data.list
                    commentsData.value = comicShown
                    comicNext = result.data.next.orEmpty()
                }
            } catch (e: Exception) {
                resultData.value = R.string.common_status_error
            } finally {
                if (load == comicLoads) comicLoading = false
            }
        }
    }

    /** The user posted a comment or a reply: the first page comes again, with it in. */
    fun addedComicComment(comment: ComicComment) = loadComicComments(true)

    fun addedComicReply(commentId: String, reply: ComicReply) = loadComicComments(true)

    /** Rows removed comments they deleted: [left] is what the list still shows. */
    fun removedComic(left: List<ComicComment>) {
        comicShown = left
    }
}
