/*
 * Gives the reader screen one view model whose state mostly lives in the activity-scoped
 * ReaderViewModel. init fetches that shared instance and loads the intent's book, and most getters
 * pass that instance's LiveData straight through. init must run before any getter that reads
 * reader, since reader is lateinit and would throw.
 */
package com.bookmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.milanix.novel.book.ui.reader.data.ReadingPage
import com.readaction.ReadActivityAction
import com.zalratec.ReaderViewModel

/**
 * The reader screen's view of the open book: it opens the book named by the intent in the
 * activity's ReaderViewModel (shared with the reader's views) and exposes its states.
 */
class BookViewModel : ViewModel() {
    /** The open book's id, chapter number and count. */
    val book: ReaderViewModel.BookInfo get() = reader.bookInfo
    val chapterId: String get() = reader.currentChapterId

    lateinit var reader: ReaderViewModel
        private set

    fun init(intent: Intent, action: ReadActivityAction) {
        reader = ViewModelProvider(action.activity)[ReaderViewModel::class.java]
        val bookId = intent.getStringExtra("bookId") ?: ""
        // Reloads only when the intent names a different book or no chapters are loaded, so a
        // re-created screen for the same book keeps the shared state; a missing extra counts as
        // "".
        if (reader.bookInfo.bookId != bookId || reader.chapterList.isEmpty()) reader.load(bookId)
    }

    fun onActivityPause() {
        // The check is needed because a pause can come before init has set reader.
        if (::reader.isInitialized) reader.saveProgress()
    }

    val currentChapter: LiveData<ReaderViewModel.ChapterPages> get() = reader.chapterLive
    val readPage: LiveData<ReadingPage?> get() = reader.pageLive
    val drawPage: LiveData<ReadingPage?> get() = reader.pageLive
    val displayContent: LiveData<Boolean?> get() = reader.loadingLive
    val favor: LiveData<Boolean> get() = reader.favor
    val loadFailed: LiveData<Throwable?> get() = reader.loadFailed
    val readChapter: LiveData<ReaderViewModel.ChapterPages> get() = reader.chapterLive
    val showReadMenu: LiveData<Any> get() = reader.menuToggleEvent
    /**
     * These MutableLiveData fields are owned here and are not backed by the reader.
     */
    val favorCount = MutableLiveData<Int>()
    val preloadChapter: LiveData<Int> get() = reader.preloadChapter
    val preloadNextCover = MutableLiveData<String>()
    val adDisplay = MutableLiveData<Boolean>()
    val previewState = MutableLiveData<Boolean>()
    val volumeSound = MutableLiveData<Boolean>()
    val popularContent = MutableLiveData<String>()
}
