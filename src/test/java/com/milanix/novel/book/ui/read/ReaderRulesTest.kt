/*
 * Tests ReaderViewModel without an activity. open builds one with a 600 by 500 reading size, loads
 * a book from the stub server, and waits until a page is published and at least two chapters are
 * loaded. The tests cover pagination of a chapter's whole text and page turns across chapter ends.
 * They also cover restoring the saved position, and how ReaderSettings writes both to the MMKV
 * "reader" store and to PageLayout.
 */
package com.milanix.novel.book.ui.read

import com.milanix.novel.book.ui.reader.data.ReadingSize
import com.milanix.novel.testing.AppTesting
import com.pager.PageDirection
import com.settings.ReaderSettings
import com.tencent.mmkv.MMKV
import com.zalratec.ReaderViewModel
import com.zalratec.display.PageLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class ReaderRulesTest {
    @Before
    fun server() {
        AppTesting.server
    }

    /**
     * readingSize is assigned before load is called. The wait needs both a published page and two
     * loaded chapters, because the turn tests cross into the second chapter.
     */
    private fun open(bookId: String): ReaderViewModel = ReaderViewModel().apply {
        readingSize = ReadingSize(600, 500)
        load(bookId)
        AppTesting.waitFor("first page") { pageLive.value != null && chapters.size >= 2 }
    }

    @Test
    fun pagesOfAChapterCoverAllItsText() {
        val reader = open("1001")
        val chapter = reader.chapters[0]!!
        assertTrue(chapter.pageCount > 1)
        // Joining every page's content must give the chapter text exactly: nothing lost or
        // repeated at a page break.
        val joined = (0 until chapter.pageCount).joinToString("") { chapter.page(it)!!.content }
        assertEquals(chapter.text, joined)
    }

    @Test
    fun nextAndPreviousCrossChapterEnds() {
        val reader = open("1001")
        val first = reader.chapters[0]!!
        // chapters[0] is the chapter that pageCursor calls index 1. So pageCount - 1 turns stay in
        // it, and the next turn reaches chapter index 2, page 0.
        repeat(first.pageCount - 1) { assertTrue(reader.turnPage(PageDirection.Next)) }
        assertEquals(1, reader.pageCursor.chapterIndex)
        assertTrue(reader.turnPage(PageDirection.Next))
        assertEquals(2, reader.pageCursor.chapterIndex)
        assertEquals(0, reader.pageCursor.page)
        assertEquals("第二章 长街", reader.chapterLive.value!!.title)
        assertTrue(reader.turnPage(PageDirection.Prev))
        assertEquals(1, reader.pageCursor.chapterIndex)
        // Going back from chapter 2's first page lands on chapter 1's last page, pageCount - 1.
        assertEquals(first.pageCount - 1, reader.pageCursor.page)
        // the first page of the book has no previous page
        reader.jumpToChapter(1)
        AppTesting.waitFor("chapter 1") { reader.pageCursor.page == 0 }
        // On the book's first page turnPage returns false and posts a value to noPrevPageEvent.
        assertFalse(reader.turnPage(PageDirection.Prev))
        assertTrue(reader.noPrevPageEvent.value != null)
    }

    @Test
    fun reopeningStartsWhereReadingStopped() {
        val reader = open("1002")
        reader.jumpToChapter(2)
        // Both values are awaited. pageCursor counts chapter 2 as index 2 while the published page
        // calls it chapter 1.
        AppTesting.waitFor("chapter 2") { reader.pageCursor.chapterIndex == 2 && reader.pageLive.value?.chapter == 1 }
        reader.turnPage(PageDirection.Next)
        val position = reader.readingPosition
        // One turn past the chapter's start gives a positive readingPosition.
        assertTrue(position > 0)
        AppTesting.waitFor("saved") {
            kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
                com.teltavik.dao.readRecord(reader.repository, "1002")
            }?.currentChapterPosition == position
        }
        // A fresh view model reads the saved record, so it must open at chapter index 2 with the
        // same position.
        val again = open("1002")
        assertEquals(2, again.pageCursor.chapterIndex)
        assertEquals(position, again.readingPosition)
    }

    @Test
    fun settingsAreKeptInTheReaderStoreAndAppliedToThePage() {
        ReaderSettings.updateTextSize(12)
        val before = PageLayout.paint.textSize
        ReaderSettings.updateTextSize(40)
        // A requested size of 40 is stored as 30 in typeset2.
        assertEquals(30f, ReaderSettings.typeset2.textSize)
        ReaderSettings.updateTextSize(26)
        // 26 is larger than the 12 applied before, so the shared paint's size grows.
        assertTrue(PageLayout.paint.textSize > before)
        ReaderSettings.updateLineSpacing(2f)
        assertEquals(2f, PageLayout.typeset.lineSpacing)
        ReaderSettings.updatePageTheme(com.milanix.novel.book.ui.reader.data.ReaderTheme.Night)
        // Night applies its pageContent colour to the shared paint.
        assertEquals(PageLayout.theme.pageContent, PageLayout.paint.color)
        ReaderSettings.updatePageTurn(com.milanix.novel.book.ui.reader.util.PageTurnMode.Scroll)
        ReaderSettings.updateLockScreen(3)
        // The "reader" MMKV store holds the typeset text (containing 26), the night flag, the
        // page-turn mode by name, and the lock-screen index.
        val store = MMKV.mmkvWithID("reader")
        assertTrue(store.decodeString("typeset")!!.contains("26"))
        assertTrue(store.decodeBool("isNightMode", false))
        assertEquals("Scroll", store.decodeString("pageTurnMode"))
        assertEquals(3, ReaderSettings.screenOnIndex())
    }
}
