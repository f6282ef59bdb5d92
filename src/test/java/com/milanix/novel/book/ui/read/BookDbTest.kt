/*
 * Tests the book repository's top-level DAO functions against the app database under Robolectric.
 * Each test writes through loadBook, saveProgress, setFavor, loadChapters or download. It then
 * reads back through readRecord, historyBooks or chapterContent. Every call goes through the db
 * helper, so each DAO step finishes before the next assertion. The two tests use different book
 * ids, b1 and b2, so their rows stay apart in the shared database.
 */
package com.milanix.novel.book.ui.read

import com.bookdb.BookDbProvider
import com.milanix.novel.book.ui.reader.data.NovelBookDetail
import com.milanix.novel.book.ui.reader.data.NovelBookLibrary
import com.milanix.novel.book.ui.reader.data.NovelChapter
import com.teltavik.dao.chapterContent
import com.teltavik.dao.download
import com.teltavik.dao.historyBooks
import com.teltavik.dao.loadBook
import com.teltavik.dao.loadChapters
import com.teltavik.dao.readRecord
import com.teltavik.dao.saveProgress
import com.teltavik.dao.setFavor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class BookDbTest {
    /**
     * A getter rather than a stored value, so each use asks BookDbProvider for the repository of
     * the current test application.
     */
    private val repo get() = BookDbProvider.get(RuntimeEnvironment.getApplication()).bookRepository()

    /**
     * Bridges suspend DAO calls into plain JUnit. runBlocking holds the test thread while
     * withContext runs the block on Dispatchers.IO, and the block's result is returned unchanged.
     */
    private fun <T> db(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    @Test
    fun progressRoundTripThroughNovelBook() {
        val book = NovelBookDetail(bookId = "b1", name = "书", chapterCount = 3)
        // Before loadBook no record exists for b1, so readRecord yields null.
        assertNull(db { readRecord(repo, "b1") })
        db { loadBook(repo, book) }
        db { saveProgress(repo, "b1", 2, "第三章", 120) }
        // The saveProgress arguments 2, "第三章" and 120 come back as index, title and position.
        // lastReadAt must also have been stamped with a positive value.
        val record = db { readRecord(repo, "b1") }!!
        assertEquals(2, record.currentChapterIndex)
        assertEquals("第三章", record.currentChapterTitle)
        assertEquals(120, record.currentChapterPosition)
        assertTrue(record.lastReadAt > 0)
        // reopening the detail updates the book and keeps the progress
        db { loadBook(repo, book.copy(name = "新书名")) }
        assertEquals(2, db { readRecord(repo, "b1") }!!.currentChapterIndex)
        assertEquals("新书名", db { historyBooks(repo) }.single { it.bookId == "b1" }.name)
    }

    @Test
    fun favourAndDownloadedChapters() {
        db { loadBook(repo, NovelBookDetail(bookId = "b2", name = "书")) }
        db { setFavor(repo, NovelBookLibrary(bookId = "b2", name = "书"), true) }
        assertTrue(db { readRecord(repo, "b2") }!!.isFavor)
        db { setFavor(repo, NovelBookLibrary(bookId = "b2", name = "书"), false) }
        assertFalse(db { readRecord(repo, "b2") }!!.isFavor)

        val ch = NovelChapter(id = "c1", bookId = "b2", index = 0, title = "一")
        db { loadChapters(repo, listOf(ch)) }
        // The chapter row exists from loadChapters but has no text yet, so chapterContent stays
        // null until download stores "正文".
        assertNull(db { chapterContent(repo, "c1") })
        db { download(repo, listOf(ch.copy(content = "正文"))) }
        assertEquals("正文", db { chapterContent(repo, "c1") })
    }
}
