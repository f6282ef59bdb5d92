package com.detail

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.app.Application
import android.content.Context
import com.milanix.novel.book.data.BookDetail
import com.milanix.novel.network.BookApi
import com.net.ServiceCreator
import com.zenlavia.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await
import com.api.ComicApi
import com.belvalix.lib.comic.db.ComicDb
import com.belvalix.lib.comic.db.model.BookModel
import com.milanix.novel.comic.data.ComicDetail
import com.service.ServiceLocator
import com.sybelix.data.SyncBook

/** A novel's detail page: the detail from the server and the book's favourite state in the local library. */
class DetailViewModel(application: Application) : AndroidViewModel(application) {
    var bookId = ""

    /** Emitted when the user wants to write a comment. */
    val commentEvent = MutableLiveData<Unit>()
    val detail = MutableLiveData<BookDetail>()
    val favorState = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()
    val repository = DetailRepository(application) { bookId }

    suspend fun loadDetail() {
        loading.value = true
        try {
            detail.value = ServiceCreator.create(BookApi::class.java).bookDetail(Logger.key(bookId), bookId)
        } catch (e: Exception) {
            error.value = e
        } finally {
            loading.value = false
        }
    }

    fun load() {
        viewModelScope.launch { loadDetail() }
    }

    /** Reads the favourite state again (it may have changed on another screen). */
    fun refreshFavor() {
        viewModelScope.launch { favorState.value = repository.isFavor() }
    }

    /** Adds the book to the local library and the account's favourites, or removes it. */
    fun toggleFavor() {
        val book = detail.value ?: return
        viewModelScope.launch {
            val favor = !repository.isFavor()
            repository.setFavor(book, favor)
            favorState.value = favor
            Logger.syncFavor(SyncBook(book.id, favor))
        }
    }

    /** A comic's detail page (route comic/detail): the comic, and its record on this device. */
    var comicId = ""
    val detailData = MutableLiveData<ComicDetail>()
    /** The comic's record on this device (favourite, chapter read last); null when it has none. */
    val chapterData = MutableLiveData<BookModel?>()
    /** The comic's comment count. */
    val commentData = MutableLiveData<Int>()
    /** [STATE_LOADING], [STATE_CONTENT] or [STATE_ERROR]. */
    val stateData = MutableLiveData<Int>()
    val loadingData = MutableLiveData<Boolean>()

    private val comicDao get() = ComicDb.get(getApplication()).comicDao()

    suspend fun loadComic() {
        loadingData.value = true
        stateData.value = STATE_LOADING
        try {
            val result = ServiceLocator.get(ComicApi::class.java).getComicDetail(comicId).await()
            if (result.isSuccess()) {
                detailData.value = result.data
                commentData.value = result.data.commentCount
                stateData.value = STATE_CONTENT
            } else {
                stateData.value = STATE_ERROR
            }
        } catch (e: Exception) {
            stateData.value = STATE_ERROR
        } finally {
            loadingData.value = false
        }
        refreshComicRecord()
    }

    fun refreshComicRecord() {
        viewModelScope.launch { chapterData.value = withContext(Dispatchers.IO) { comicDao.find(comicId) } }
    }

    /** Puts the comic on the shelf of this device and in the account's favourites, or takes it off. */
    fun toggleComicFavor() {
        val detail = detailData.value ?: return
        viewModelScope.launch {
            chapterData.value = toggleComicFavor(getApplication(), comicId) {
                BookModel().apply {
                    id = detail.id; title = detail.title; summary = detail.summary; author = detail.author
                    chapterCount = detail.chapterCount; vip = detail.vip; isOver = detail.isOver != 0
                    imagePath = detail.cover
                }
            }
        }
    }

    companion object {
        const val STATE_LOADING = 0
        const val STATE_CONTENT = 1
        const val STATE_ERROR = 2

        /**
         * Puts comic [id] on the shelf of this device and in the account's favourites, or takes it off ([created] is its
         * record when it has none yet).
         */
        suspend fun toggleComicFavor(context: Context, id: String, created: () -> BookModel): BookModel = withContext(Dispatchers.IO) {
            val comicDao = ComicDb.get(context).comicDao()
            val model = comicDao.find(id) ?: created()
            model.isFavor = !model.isFavor
            comicDao.save(model)
            model
        }.also { Logger.syncFavor(SyncBook(id, it.isFavor, "comic")) }
    }
}
