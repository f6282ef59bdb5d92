package com.welbeno.ui.callbacks

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.api.ApiFactory
import com.api.ComicApi
import com.account.VipStatus
import com.appctx.AppContext
import com.belvalix.lib.comic.data.CartoonBookChapterLocal
import com.belvalix.lib.comic.data.CartoonImgItem
import com.belvalix.lib.comic.data.CartoonItem
import com.belvalix.lib.comic.data.VipItem
import com.belvalix.lib.comic.db.ComicDb
import com.belvalix.lib.comic.db.model.BookModel
import com.belvalix.lib.comic.db.model.CartoonBookChapter
import com.belvalix.lib.comic.service.ComicDownloadService
import com.detail.DetailViewModel
import com.event.EventBus
import com.database.DatabaseUtil
import com.teltavik.dao.BookQuery
import com.milanix.novel.comic.data.ComicChapterPages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A one-shot reader event: [post] delivers the value to the observers on the main thread. */
class ReaderEvent<T> : MutableLiveData<T>() {
    fun post(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}

/** A chapter by its number (1-based) and id. */
data class ChapterRef(val index: Int, val id: String)

/**
 * The comic reader's state, shared by the views of one reader screen: the comic's chapters, the chapter on
 * screen with its pages, the read position (kept in the comic database) and the reader's events.
 */
class ChapterRepository : ViewModel() {
    val titleEvent = ReaderEvent<Any>()
    val catalogEvent = ReaderEvent<Int>()
    val locateEvent = ReaderEvent<Any>()
    val menuEvent = ReaderEvent<Any>()
    val readChapterEvent = ReaderEvent<Any>()
    val progressEvent = ReaderEvent<Int>()
    val listUpdateEvent = ReaderEvent<Any>()

    /** Past the last chapter: the reader opens the end page. */
    val endEvent = ReaderEvent<String>()
    val scrollCommand = MutableLiveData<Int>()

    /** A tap in the middle of the page raises the menu. */
    val centerTapEvent: ReaderEvent<Any> get() = menuEvent

    /** Whether the comic is on the shelf of this device. */
    val favorState = MutableLiveData<Boolean>()

    /** The comic's chapters in order, for the catalog. */
    val chapterList = MutableLiveData<List<CartoonBookChapterLocal>>(emptyList())

    /** The rows on screen: the chapter's pages, or one VIP row for a locked chapter. */
    val chapters = ArrayList<CartoonItem>()

    /** Adapter position and pixel offset of the first row on screen. */
    val scrollPosition = intArrayOf(0, 0)
    var readPosition = 0
    var isScrolling = false
    var currentIndex = 0
    val chapterIndex: Int get() = currentIndex
    var nextChapter: ChapterRef? = null
    var prevChapter: ChapterRef? = null
    var localChapter: ChapterRef? = null
    var jumpChapter: ChapterRef? = null

    private var comicId = ""
    private var book: BookModel? = null
    private var current: ComicChapterPages? = null
    private var loading = false
    private val api: ComicApi get() = ApiFactory.create(ComicApi::class.java)
    private val db: ComicDb get() = ComicDb.get(AppContext.get())

    fun comicId(): String = comicId

    fun chapterTitle(): String = current?.title.orEmpty()

    fun currentChapterId(): String = current?.id.orEmpty()

    /** The last chapter a download may take: the last one that is not locked. */
    fun downloadEndId(): Int = chapterList.value.orEmpty().filter { it.vip == 0 }.maxOfOrNull { it.index } ?: 0

    /** Paging by taps and drags only while a chapter's pages are on screen. */
    fun canNavigate(): Boolean = !loading && chapters.any { it is CartoonImgItem }

    fun isLocked(chapter: CartoonBookChapterLocal): Boolean = chapter.vip != 0 && !chapter.freeBook && !VipStatus.isVip()

    /** Opens [id] at [chapterId], or where the user last stopped, or at its first chapter. */
    fun openChapter(id: String, chapterId: String) {
        comicId = id
        viewModelScope.launch {
            val record = fetchChapters()
            val list = chapterList.value.orEmpty()
            val start = list.firstOrNull { it.id == chapterId }
                ?: list.firstOrNull { it.id == record?.readChapterId }
                ?: list.firstOrNull()
                ?: return@launch
            val resume = record != null && start.id == record.readChapterId
            show(start.index, if (resume) record!!.readPosition else 0, if (resume) record!!.readOffset else 0)
        }
    }

    /** Reads the chapter list from the server into the comic database (the comic kept there too). */
    suspend fun fetchChapters(): BookModel? = withContext(Dispatchers.IO) {
        val dao = db.comicDao()
        var book = dao.find(comicId)
        runCatching {
            val list = api.getComicChapters(comicId).execute().body()?.data.orEmpty()
            db.dao().insert(list.map { c ->
                CartoonBookChapter().apply { id = c.id; bookId = comicId; index = c.index; title = c.title; vip = c.vip }
            })
            if (book == null) {
                val detail = api.getComicDetail(comicId).execute().body()?.data
                book = BookModel().apply {
                    id = comicId; title = detail?.title.orEmpty(); summary = detail?.summary.orEmpty()
                    imagePath = detail?.cover.orEmpty(); author = detail?.author.orEmpty(); vip = detail?.vip ?: 0
                    isOver = detail?.isOver == 1; chapterCount = list.size; lastUpdatedChapterCount = list.size
                }
                dao.save(book!!)
            }
        }
        this@ChapterRepository.book = book
        favorState.postValue(book?.isFavor == true)
        val rows = DatabaseUtil.read<List<CartoonBookChapterLocal>>(db, BookQuery(comicId, 11))
        chapterList.postValue(rows)
        book
    }

    suspend fun loadChapter(index: Int) = show(index, 0, 0)

    /** Shows chapter [index] scrolled to [position]/[offset]; a locked chapter shows the VIP row and asks to unlock. */
    private suspend fun show(index: Int, position: Int, offset: Int) {
        val list = chapterList.value.orEmpty().ifEmpty { fetchChapters(); chapterList.value.orEmpty() }
        val chapter = list.firstOrNull { it.index == index } ?: return
        loading = true
        val pages = withContext(Dispatchers.IO) {
            kept(chapter.id) ?: runCatching { api.getChapterImages(comicId, chapter.id).execute().body()?.data }.getOrNull()
        }
        loading = false
        pages ?: return
        current = pages
        currentIndex = index
        prevChapter = list.firstOrNull { it.index == index - 1 }?.let { ChapterRef(it.index, it.id) }
        nextChapter = list.firstOrNull { it.index == index + 1 }?.let { ChapterRef(it.index, it.id) }
        chapters.clear()
        if (isLocked(chapter)) {
            chapters.add(VipItem(chapter.id))
        } else {
            pages.images.forEachIndexed { i, img ->
                chapters.add(CartoonImgItem(chapter.id, i, img.imageUrl, img.imagePath, img.imageGroup, img.width, img.height))
            }
        }
        readPosition = position
        scrollPosition[0] = position
        scrollPosition[1] = offset
        listUpdateEvent.post(index)
        titleEvent.post(index)
        if (isLocked(chapter)) {
            jumpChapter = ChapterRef(chapter.index, chapter.id)
            catalogEvent.post(index)
        } else {
            saveProgress()
        }
    }

    /** A downloaded chapter's pages as ComicDownloadService kept them (their pictures are in the image loader's disk cache). */
    private fun kept(chapterId: String): ComicChapterPages? = db.dao().chapters(comicId).firstOrNull { it.id == chapterId && it.isDownloaded }
        ?.let { runCatching { ComicDownloadService.pagesJson.fromJson(it.images) }.getOrNull() }

    /** Puts the comic on the shelf or takes it off, through the comic detail's code; a detail page open below hears of it. */
    fun toggleFavor() {
        val record = book ?: return
        viewModelScope.launch {
            val saved = DetailViewModel.toggleComicFavor(AppContext.get(), comicId) { record }
            book = saved
            favorState.value = saved.isFavor
            EventBus.post("eventComicAddFavor")
        }
    }

    /** The next or the previous chapter ("next" / "prev"); past the last one the end page opens. */
    fun switchChapter(direction: String) {
        val target = if (direction == "next") currentIndex + 1 else currentIndex - 1
        if (target < 1 || loading) return
        if (chapterList.value.orEmpty().none { it.index == target }) {
            if (direction == "next") endEvent.post(comicId)
            return
        }
        viewModelScope.launch { show(target, 0, 0) }
    }

    fun reload() {
        viewModelScope.launch {
            if (current == null) fetchChapters()
            show(currentIndex.coerceAtLeast(chapterList.value.orEmpty().firstOrNull()?.index ?: 1), readPosition, scrollPosition[1])
        }
    }

    /** Where the list stopped: kept as the read position. */
    fun onScrolled(position: Int, offset: Int) {
        readPosition = position
        scrollPosition[0] = position
        scrollPosition[1] = offset
    }

    /** Keeps the chapter and position on screen in the comic database (the comic's history entry). */
    fun saveProgress() {
        val chapter = current ?: return
        val id = comicId
        val position = readPosition
        val offset = scrollPosition[1]
        viewModelScope.launch(Dispatchers.IO) {
            db.comicRecordDao().saveRead(id, chapter.id, chapter.title, chapter.index, position, offset, System.currentTimeMillis())
        }
    }
}
