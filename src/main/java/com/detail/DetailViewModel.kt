package com.detail

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.app.Application
import com.milanix.novel.book.data.BookDetail
import com.milanix.novel.network.BookApi
import com.net.ServiceCreator
import com.zenlavia.Logger
import kotlinx.coroutines.launch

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

    /** Adds the book to the local library, or removes it. */
    fun toggleFavor() {
        val book = detail.value ?: return
        viewModelScope.launch {
            val favor = !repository.isFavor()
            repository.setFavor(book, favor)
            favorState.value = favor
        }
    }
}
