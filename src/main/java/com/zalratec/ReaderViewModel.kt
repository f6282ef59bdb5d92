package com.zalratec

import android.text.Layout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.api.ApiFactory
import com.appctx.AppContext
import com.bookdb.BookDbProvider
import com.download.DownloadStateHolder
import com.event.EventBus
import com.milanix.novel.book.ui.read.ReaderApi
import com.milanix.novel.book.ui.reader.data.Font
import com.milanix.novel.book.ui.reader.data.NovelBookDetail
import com.milanix.novel.book.ui.reader.data.NovelBookLibrary
import com.milanix.novel.book.ui.reader.data.NovelChapter
import com.milanix.novel.book.ui.reader.data.ReadingPage
import com.milanix.novel.book.ui.reader.data.ReadingSize
import com.pager.PageDirection
import com.settings.ReaderSettings
import com.teltavik.dao.BookRepository
import com.teltavik.dao.chapterContent
import com.teltavik.dao.download
import com.teltavik.dao.isFavor
import com.teltavik.dao.loadBook
import com.teltavik.dao.loadChapters
import com.teltavik.dao.readRecord
import com.teltavik.dao.saveProgress
import com.teltavik.dao.setFavor
import com.zalratec.display.FontLoader
import com.zalratec.display.PageLayout
import com.zenlavia.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File

/**
 * The novel reader's state, shared by the reader's views: the book's chapters from the server,
 * the current chapter laid out into pages with the page text layout, the page cursor, and the
 * reading progress kept in the library database.
 */
class ReaderViewModel : ViewModel() {

    /** The open book: its id, chapter count and current chapter number (1-based). */
    data class BookInfo(var bookId: String = "", var chapterCount: Int = 0, var chapterIndex: Int = 1)

    /** A chapter laid out: its text and the start offset of each page. */
    class ChapterPages(val index: Int, val id: String, val title: String, val text: String, val starts: List<Int>) {
        val pageCount: Int get() = starts.size
        fun pageOf(position: Int): Int = starts.indexOfLast { it <= position }.coerceAtLeast(0)
        fun page(i: Int): ReadingPage? {
            if (i !in starts.indices) return null
            val end = if (i + 1 < starts.size) starts[i + 1] else text.length
            return ReadingPage(index, i, text.subSequence(starts[i], end), starts[i], 1, index * 10_000L + i)
        }
    }

    /** Where the reader stands: chapter (0-based internally, chapterIndex is the 1-based number) and page. */
    inner class PageCursor {
        var chapter = 0
        var page = 0
        val chapterIndex: Int get() = chapter + 1
        val chapterCount: Int get() = chapterList.size

        /** The page at an offset from the current one (0 = current), within the loaded chapters. */
        fun getPage(offset: Int): ReadingPage? {
            var c = chapter
            var p = page + offset
            while (true) {
                val pages = chapters[c] ?: return null
                if (p < 0) {
                    c -= 1
                    p += chapters[c]?.pageCount ?: return null
                } else if (p >= pages.pageCount) {
                    p -= pages.pageCount
                    c += 1
                    if (chapters[c] == null) return null
                } else {
                    return pages.page(p)
                }
            }
        }
    }

    /** Builds the text layout of a page or chapter at the current reading width. */
    inner class LayoutFactory {
        fun createLayout(text: CharSequence): Layout = PageLayout.buildLayout(text, readingSize.width.coerceAtLeast(1))
    }

    private val api by lazy { ApiFactory.create(ReaderApi::class.java) }
    val repository: BookRepository by lazy { BookDbProvider.get(AppContext.get()).bookRepository() }

    val bookInfo = BookInfo()
    var book = NovelBookDetail()
    var chapterList: List<NovelChapter> = emptyList()
    val chapters = HashMap<Int, ChapterPages>()
    val pageCursor = PageCursor()
    val layoutFactory = LayoutFactory()
    var readingSize = ReadingSize(0, 0)

    /** The character offset of the current page in its chapter. */
    var readingPosition = 0

    val currentChapterId: String get() = chapterList.getOrNull(pageCursor.chapter)?.id ?: ""

    val pageLive = MutableLiveData<ReadingPage?>()
    val chapterLive = MutableLiveData<ChapterPages>()
    /** Whether every chapter of the book is stored in the library (null when the library could not tell). */
    val progressLive = MutableLiveData<Boolean?>()
    /** A chapter is loading. */
    val loadingLive = MutableLiveData<Boolean?>()
    val loadFailed = MutableLiveData<Throwable?>()
    val favor = MutableLiveData(false)
    val downloadProgressSource = MutableLiveData<Int>()
    val sizeChangedEvent = MutableLiveData<Any>()
    val touchDownEvent = MutableLiveData<Any>()
    val menuToggleEvent = MutableLiveData<Any>()
    val noPrevPageEvent = MutableLiveData<Any>()
    val noNextPageEvent = MutableLiveData<Any>()
    val downloadEvent = MutableLiveData<Any>()
    val shareEvent = MutableLiveData<Any>()
    val selectFontEvent = MutableLiveData<Any>()
    /** A chapter was loaded (its 0-based index). */
    val preloadChapter = MutableLiveData<Int>()
    /** The screen-on time chooser is asked for. */
    val lockEvent = MutableLiveData<Any>()

    /** Auto reading: the scroll view moves on by itself at the chosen speed. */
    val autoReadingFlag: MutableLiveData<Boolean> get() = ReaderSettings.autoRead
    val isAutoReading: Boolean get() = autoReadingFlag.value == true
    val autoReading: Boolean get() = isAutoReading
    /** Auto reading holds still while the menu is open. */
    var autoPaused = false

    /** The view that holds the pages (the reader view). */
    lateinit var contentView: android.view.View

    // the settings panel's actions
    val lockAction: () -> Unit = { lockEvent.value = Any() }
    val autoReadingAction: () -> Unit = { autoReadingFlag.value = !isAutoReading }
    val selectFontAction: () -> Unit = { selectFontEvent.value = Any() }

    /** Reading goes on past the current page. */
    fun continueReading() {
        turnPage(PageDirection.Next)
    }

    /** A new typeset lays the loaded chapters out again at once. */
    private val typesetObserver = androidx.lifecycle.Observer<com.milanix.novel.book.ui.reader.data.Typeset> {
        if (chapters.isNotEmpty()) repaginate()
    }

    init {
        ReaderSettings.typesetFlow.observeForever(typesetObserver)
    }

    override fun onCleared() {
        ReaderSettings.typesetFlow.removeObserver(typesetObserver)
    }

    /** Opens a book: chapters from the server, the stored position from the library, then its chapter. */
    fun load(bookId: String) {
        bookInfo.bookId = bookId
        book = NovelBookDetail(bookId = bookId)
        loadingLive.value = true
        viewModelScope.launch {
            try {
                val div = ReaderApi.idDiv(bookId)
                val list = withContext(Dispatchers.IO) { api.novelChapters(div, bookId) }.data
                    .sortedBy { it.index }.map { it.copy(bookId = bookId) }
                val detail = withContext(Dispatchers.IO) { runCatching { api.novelBookDetail(div, bookId) }.getOrNull() }
                    ?.let { it.copy(bookId = bookId, chapterCount = list.size) } ?: NovelBookDetail(bookId = bookId, chapterCount = list.size)
                book = detail
                chapterList = list
                bookInfo.chapterCount = list.size
                val record = withContext(Dispatchers.IO) {
                    loadBook(repository, detail)
                    loadChapters(repository, list)
                    readRecord(repository, bookId)
                }
                favor.value = withContext(Dispatchers.IO) { isFavor(repository, bookId) } == true
                openChapter((record?.currentChapterIndex ?: 0).coerceIn(0, (list.size - 1).coerceAtLeast(0)), record?.currentChapterPosition ?: 0)
                checkDownloaded()
            } catch (e: Exception) {
                Logger.log("reader load failed $e")
                loadingLive.value = false
                loadFailed.value = e
            }
        }
    }

    /** A chapter's text: the downloaded copy, else from the server. */
    private suspend fun chapterText(chapter: NovelChapter): String = withContext(Dispatchers.IO) {
        chapterContent(repository, chapter.id) ?: api.content(chapter.contentPath).data
    }

    private suspend fun ensureChapter(index: Int): ChapterPages? {
        chapters[index]?.let { return it }
        val chapter = chapterList.getOrNull(index) ?: return null
        val text = chapterText(chapter)
        return ChapterPages(index, chapter.id, chapter.title, text, paginate(text)).also {
            chapters[index] = it
            // the scroll view shows the pages after the current one as soon as they are there
            preloadChapter.value = index
        }
    }

    /** Opens chapter [index] (0-based) at character [position]. */
    fun openChapter(index: Int, position: Int = 0, atEnd: Boolean = false) {
        loadingLive.value = true
        viewModelScope.launch {
            try {
                val pages = ensureChapter(index) ?: run {
                    loadingLive.value = false
                    loadFailed.value = IllegalStateException("no chapter $index")
                    return@launch
                }
                pageCursor.chapter = index
                pageCursor.page = if (atEnd) pages.pageCount - 1 else pages.pageOf(position)
                bookInfo.chapterIndex = index + 1
                chapterLive.value = pages
                loadingLive.value = false
                showCurrent()
                // the neighbours are laid out ahead so turning across a chapter end is immediate
                runCatching { ensureChapter(index + 1) }
                if (index > 0) runCatching { ensureChapter(index - 1) }
            } catch (e: Exception) {
                Logger.log("reader chapter failed $e")
                loadingLive.value = false
                loadFailed.value = e
            }
        }
    }

    private fun showCurrent() {
        val page = pageCursor.getPage(0)
        readingPosition = page?.start ?: 0
        pageLive.value = page
        saveProgress()
    }

    /** Splits a chapter's text into pages that fill the reading height; together they cover all of it. */
    fun paginate(text: String): List<Int> {
        if (text.isEmpty() || readingSize.isEmpty) return listOf(0)
        val layout = layoutFactory.createLayout(text)
        val starts = ArrayList<Int>()
        var first = 0
        starts.add(0)
        for (line in 0 until layout.lineCount) {
            if (line > first && layout.getLineBottom(line) - layout.getLineTop(first) > readingSize.height) {
                first = line
                starts.add(layout.getLineStart(line))
            }
        }
        return starts
    }

    /** Lays out the loaded chapters again (new size or typeset), keeping the reading position. */
    fun repaginate() {
        for ((i, c) in chapters.toMap()) chapters[i] = ChapterPages(c.index, c.id, c.title, c.text, paginate(c.text))
        val current = chapters[pageCursor.chapter] ?: return
        pageCursor.page = current.pageOf(readingPosition)
        chapterLive.value = current
        pageLive.value = pageCursor.getPage(0)
    }

    fun hasPrevPage(): Boolean = pageCursor.page > 0 || pageCursor.chapter > 0

    fun hasNextPage(): Boolean = pageCursor.page + 1 < (chapters[pageCursor.chapter]?.pageCount ?: 0) || pageCursor.chapter + 1 < chapterList.size

    /** Turns one page; at a chapter end it moves into the next (or previous) chapter. */
    fun turnPage(direction: PageDirection): Boolean {
        val current = chapters[pageCursor.chapter] ?: return false
        when (direction) {
            PageDirection.Next -> when {
                pageCursor.page + 1 < current.pageCount -> pageCursor.page += 1
                pageCursor.chapter + 1 < chapterList.size -> {
                    if (chapters[pageCursor.chapter + 1] == null) {
                        openChapter(pageCursor.chapter + 1)
                        return true
                    }
                    pageCursor.chapter += 1
                    pageCursor.page = 0
                    enterChapter()
                }
                else -> {
                    noNextPageEvent.value = Any()
                    return false
                }
            }
            PageDirection.Prev -> when {
                pageCursor.page > 0 -> pageCursor.page -= 1
                pageCursor.chapter > 0 -> {
                    if (chapters[pageCursor.chapter - 1] == null) {
                        openChapter(pageCursor.chapter - 1, atEnd = true)
                        return true
                    }
                    pageCursor.chapter -= 1
                    pageCursor.page = chapters[pageCursor.chapter]!!.pageCount - 1
                    enterChapter()
                }
                else -> {
                    noPrevPageEvent.value = Any()
                    return false
                }
            }
        }
        showCurrent()
        return true
    }

    private fun enterChapter() {
        bookInfo.chapterIndex = pageCursor.chapterIndex
        chapterLive.value = chapters[pageCursor.chapter]
        val next = pageCursor.chapter + 1
        viewModelScope.launch { runCatching { ensureChapter(next); if (next > 1) ensureChapter(next - 2) } }
    }

    /** Jumps to chapter [index] (1-based, as the menu's slider and catalog give it). */
    fun jumpToChapter(index: Int) {
        if (chapterList.isEmpty()) return
        openChapter((index - 1).coerceIn(0, chapterList.size - 1))
    }

    private var saveJob: kotlinx.coroutines.Job? = null

    /** Saves the chapter and position into novel_book. */
    fun saveProgress() {
        val bookId = bookInfo.bookId
        val chapter = chapterList.getOrNull(pageCursor.chapter) ?: return
        val index = pageCursor.chapter
        val position = readingPosition
        // saves run one after another so the last position is the one kept
        val previous = saveJob
        saveJob = viewModelScope.launch(Dispatchers.IO) {
            previous?.join()
            runCatching { saveProgress(repository, bookId, index, chapter.title, position) }
        }
    }

    private fun library(): NovelBookLibrary {
        val b = book
        return NovelBookLibrary(b.bookId, b.name, b.imagePath, b.imageGroup, b.intro, b.author, b.labelNames, chapterList.size,
            chapterList.lastOrNull()?.title ?: "", b.isOver, true, b.vip, b.freeStartTime, b.freeExpiredTime)
    }

    /**
     * Puts the book into the library or takes it out, also when the reader is left at once. An add that the user makes
     * here ([tell]) is posted as eventAddFavor once stored, so that the detail page below shows it.
     */
    fun setFavorite(on: Boolean, tell: Boolean = false) {
        favor.value = on
        val lib = library()
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            withContext(Dispatchers.IO) { setFavor(repository, lib, on) }
            if (on && tell) EventBus.post("eventAddFavor")
        }
    }

    fun toggleFavorite() = setFavorite(favor.value != true)

    fun isInLibrary(): Boolean = favor.value == true

    /**
     * Downloads every chapter's text into the library and marks them downloaded. The menu hears of it: "downing" and
     * "over" for the book in [DownloadStateHolder], the progress in percent, then -100 at the end.
     */
    fun downloadAll() {
        val list = chapterList
        val bookId = bookInfo.bookId
        DownloadStateHolder.downloadingBookId = bookId
        DownloadStateHolder.downloadState = "downing"
        EventBus.post("downing", bookId)
        viewModelScope.launch {
            var done = 0
            for (chapter in list) {
                val text = runCatching { withContext(Dispatchers.IO) { api.content(chapter.contentPath).data } }.getOrNull() ?: continue
                withContext(Dispatchers.IO) { download(repository, listOf(chapter.copy(content = text))) }
                done += 1
                downloadProgressSource.value = done * 100 / list.size.coerceAtLeast(1)
            }
            downloadProgressSource.value = -100
            DownloadStateHolder.downloadState = "over"
            EventBus.post("over", bookId)
            checkDownloaded()
        }
    }

    private suspend fun checkDownloaded() {
        progressLive.value = runCatching { withContext(Dispatchers.IO) { repository.firstOrNull(bookInfo.bookId) } }.getOrNull()?.all { it.isDownloaded }
    }

    /** The server's fonts (the font list puts the built-in one before them). */
    suspend fun loadFonts(): List<Font> =
        (runCatching { withContext(Dispatchers.IO) { api.fontList().data } }.getOrNull() ?: emptyList())

    /** Fetches a font file into the font folder and applies it. */
    suspend fun downloadFont(font: Font) {
        val saved = withContext(Dispatchers.IO) {
            val dir = FontLoader.fontDir ?: File(AppContext.get().filesDir, "fonts").also { it.mkdirs(); FontLoader.fontDir = it }
            ApiFactory.client.newCall(Request.Builder().url(font.url).build()).execute().use { response ->
                // An error answer is no font file: nothing is written or applied.
                if (response.isSuccessful) File(dir, font.fontName).writeBytes(response.body!!.bytes())
                response.isSuccessful
            }
        }
        if (saved) ReaderSettings.setFont(font.fontName, font.regularName)
    }
}
