package com.zalratec

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvalix.lib.comic.data.CartoonBookChapterLocal
import com.welbeno.ui.callbacks.ChapterRef
import com.welbeno.ui.callbacks.ChapterRepository

/** The catalog's view of the reader state: the same [ChapterRepository] the reader views share. */
class ComicReaderViewModel(private val repo: ChapterRepository) : ViewModel() {
    /** Free-for-a-while comics; none here. */
    var freeBook = false
    var selectedChapter: CartoonBookChapterLocal? = null
    var pageIndex = 0
    var pageOffset = 0
    val readerState = MutableLiveData(false)
    val chapters: LiveData<List<CartoonBookChapterLocal>> get() = repo.chapterList
    val chapterChanged: LiveData<Any> get() = repo.titleEvent

    /** Goes to a chapter through the reader's catalog event, which asks a locked one to be unlocked. */
    val chapterJumper = ChapterJumper()

    inner class ChapterJumper {
        fun jumpTo(index: Int) {
            repo.chapterList.value.orEmpty().firstOrNull { it.index == index }?.let { repo.jumpChapter = ChapterRef(it.index, it.id) }
            repo.catalogEvent.post(index)
        }
    }

    var currentIndex: Int
        get() = repo.currentIndex
        set(value) {
            repo.currentIndex = value
        }

    fun getComicId(): String = repo.comicId()

    fun getChapterCount(): Int = repo.chapterList.value.orEmpty().size

    fun isChapterFree(index: Int): Boolean = repo.chapterList.value.orEmpty().firstOrNull { it.index == index }?.let { !repo.isLocked(it) } ?: true

    fun saveReadingProgress() = repo.saveProgress()

    suspend fun onChapterChanged(previous: Int) = repo.loadChapter(currentIndex)

    suspend fun fetchChapters() {
        repo.fetchChapters()
    }
}

/** The screen's width in pixels, the width of a comic page. */
object ComicScreen {
    val width: Int get() = Resources.getSystem().displayMetrics.widthPixels
}

typealias BaseItemViewHolder = com.welbeno.BaseCartoonHolder
