/*
 * Checks that the "shelf_book" and "history_book" pages list books from the local database. The
 * test writes one favoured book and one book with reading progress. rows then hosts each page in a
 * bare FragmentActivity and reads the text of every row. The shelf must hold only the favoured
 * book, and the history only the book that was read.
 */
package com.milanix.novel.book.ui.home

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bookdb.BookDbProvider
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.data.NovelBookDetail
import com.milanix.novel.book.ui.reader.data.NovelBookLibrary
import com.pages.PageRegistry
import com.milanix.novel.testing.AppTesting
import com.teltavik.dao.loadBook
import com.teltavik.dao.saveProgress
import com.teltavik.dao.setFavor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class BookPagesTest {
    private fun rows(name: String): List<String> {
        // PageRegistry.pages.getValue throws if no page has that name.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PageRegistry.pages.getValue(name), null).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.list)!!
        AppTesting.waitFor(name) { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // Every position needs a bound view holder, so all rows must fit in the 4000 px laid out
        // above, and each row view must be a TextView.
        return (0 until list.adapter!!.itemCount).map { (list.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() }
    }

    @Test
    fun shelfListsTheFavouriteNovelsAndHistoryTheNovelsRead() {
        val repo = BookDbProvider.get(RuntimeEnvironment.getApplication()).bookRepository()
        // runBlocking waits for the writes on the IO dispatcher, so both books exist before either
        // page loads.
        runBlocking(Dispatchers.IO) {
            loadBook(repo, NovelBookDetail(bookId = "s1", name = "收藏的书"))
            setFavor(repo, NovelBookLibrary(bookId = "s1", name = "收藏的书"), true)
            loadBook(repo, NovelBookDetail(bookId = "h1", name = "读过的书"))
            saveProgress(repo, "h1", 4, "第5章", 0)
        }
        val shelf = rows("shelf_book")
        assertTrue("收藏的书" in shelf)
        assertTrue(shelf.none { it.startsWith("读过的书") })
        val history = rows("history_book")
        // A history row shows the book name, two spaces, then the chapter saved with its progress.
        assertTrue("读过的书  第5章" in history)
        assertEquals(0, history.count { it.startsWith("收藏的书") })
    }
}
