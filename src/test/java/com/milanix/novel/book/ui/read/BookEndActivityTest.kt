/*
 * Drives the end page opened by the "book/end" route for book 1001. The test waits for its list to
 * fill from the stub server and reads each row's text. It then checks that a book already in the
 * library carries the "（已在书架）" suffix. Finally it clears the recommendations and clicks the action
 * button to fetch another batch. Book 1003 is favoured in the database before routing, which gives
 * the page a library entry to mark.
 */
package com.milanix.novel.book.ui.read

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bookdb.BookDbProvider
import androidx.lifecycle.ViewModelProvider
import com.fendarel.Router
import com.recommend.RecommendViewModel
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.data.NovelBookLibrary
import com.milanix.novel.testing.AppTesting
import com.teltavik.dao.setFavor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class BookEndActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Forces a 600 by 6000 px layout so every adapter position has a bound view holder. Without
     * it, findViewHolderForAdapterPosition returns null and the !! throws. A row is either a
     * TextView itself or holds one with id txt_name.
     */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 6000)
        return (0 until list.adapter!!.itemCount).map { i ->
            val view = list.findViewHolderForAdapterPosition(i)!!.itemView
            (view as? TextView ?: view.findViewById<TextView>(R.id.txt_name)!!).text.toString()
        }
    }

    @Test
    fun endPageShowsRecommendationsAndCategoriesAndTheButtonBringsAnotherBatch() {
        // Evaluated only for its side effects, so the stub server exists before the page asks for
        // data.
        AppTesting.server
        val repository = BookDbProvider.get(app).bookRepository()
        runBlocking(Dispatchers.IO) { setFavor(repository, NovelBookLibrary(bookId = "1003", name = "x"), true) }

        Router.open(app, Uri.parse("book/end?bookId=1001"))
        val end = AppTesting.nextStarted("end page") as BookEndActivity
        val list = end.findViewById<RecyclerView>(R.id.recycler_view)!!
        // a title and the block's eight books, a title and the eight categories
        AppTesting.waitFor("recommendations and categories") { list.adapter!!.itemCount == 18 }
        val first = rows(list)
        assertEquals("猜你喜欢", first[0])
        assertEquals("更多分类", first[9])
        assertTrue(first.subList(10, 18).contains("玄幻"))
        // the book in the library is marked
        AppTesting.waitFor("library mark") { rows(list).any { it.endsWith("（已在书架）") } }

        // another batch comes from the server again
        ViewModelProvider(end)[RecommendViewModel::class.java].recommendations.value = emptyList()
        // With the recommendations emptied, only the second title and its 8 categories remain: 1 +
        // 8 = 9 rows.
        assertEquals(9, list.adapter!!.itemCount)
        // The action button asks the server again, bringing the list back to 18 rows.
        end.findViewById<View>(R.id.action_button)!!.performClick()
        AppTesting.waitFor("another batch") { list.adapter!!.itemCount == 18 }
    }
}
