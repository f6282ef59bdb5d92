/*
 * Exercises the book-list activities that the router picks for "book/list" and "book/listForLogic"
 * according to their query: block, author and general lists. The tests wait for the adapter to
 * fill, then scroll to the list end to pull in the next page. They also check that paging stops
 * after the last page. A failed first load must show the error panel and load again on retry.
 * books returns the raw adapter data, so callers cast its items to BookCommon themselves.
 */
package com.milanix.novel.book.ui.discover

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.adapter.BindingAdapter
import com.fendarel.RouteTable
import com.fendarel.Router
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCommon
import com.milanix.novel.main.ui.MainActivity
import com.milanix.novel.testing.AppTesting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class BookListTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        AppTesting.server
    }

    private fun books(screen: android.app.Activity) =
        (screen.findViewById<RecyclerView>(R.id.recycler)!!.adapter as BindingAdapter).getData()

    @Test
    fun blockListPagesFifteenAtATimeToTheEndAndABookOpensItsDetail() {
        Router.open(app, Uri.parse("book/list?page=block&blockId=10002&title=人气榜单"))
        val screen = AppTesting.nextStarted("book/list/block") as BookListBlockActivity
        // When opened through "book/list", the block screen gets a useCdn extra of "1"; the
        // listForLogic route used further down leaves it unset.
        assertEquals("1", screen.intent.getStringExtra("useCdn"))
        // Block 10002 holds 20 books: 15 on the first page and 5 on the second, which loads once
        // row 14, the last row shown, comes into view.
        AppTesting.waitFor("first page") { books(screen).size == 15 }
        val list = screen.findViewById<RecyclerView>(R.id.recycler)!!
        list.scrollToPosition(14)
        AppTesting.waitFor("second page") { books(screen).size == 20 }
        // The last page's next is "": the list end asks for nothing more.
        assertEquals("", screen.adapter.pageKey)
        list.scrollToPosition(19)
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep and the second idle give any load started at the list end time to finish and
        // post its result. The count of 20 then shows that nothing more was requested, not just
        // that nothing has arrived yet.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20, books(screen).size)

        // Routing "book/detail" to MainActivity lets the click start an activity whose intent can
        // be read back.
        RouteTable.register(MainActivity::class.java, arrayOf("book/detail"), 0)
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        // Scrolling to the top and idling the looper binds row 0 again, so its view holder is not
        // null.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals((books(screen)[0] as BookCommon).id, shadowOf(app).nextStartedActivity.getStringExtra("bookId"))
    }

    @Test
    fun authorListShowsTheAuthorsBooks() {
        Router.open(app, Uri.parse("book/list?page=authorBooks&authorId=502&title=林深"))
        val screen = AppTesting.nextStarted("book/list/author") as BookListAuthorActivity
        AppTesting.waitFor("author's books") { books(screen).isNotEmpty() }
        assertTrue(books(screen).all { (it as BookCommon).author == "林深" })
        assertEquals(4, books(screen).size)
    }

    @Test
    fun failedFirstPageShowsTheErrorAndRetryLoadsIt() {
        // Block 404 fails to load, so the error panel shows instead of a list.
        Router.open(app, Uri.parse("book/listForLogic?page=block&blockId=404&title=x"))
        val screen = AppTesting.nextStarted("book/list/block") as BookListBlockActivity
        assertEquals(null, screen.intent.getStringExtra("useCdn"))
        val error = screen.findViewById<View>(R.id.layout_error)!!
        AppTesting.waitFor("error panel") { error.visibility == View.VISIBLE }
        // The retry succeeds only because the reload reads blockId from the intent again; block
        // 10001 then gives 8 books.
        screen.intent.putExtra("blockId", "10001")
        error.findViewById<View>(R.id.btn_retry)!!.performClick()
        AppTesting.waitFor("retried page") { books(screen).size == 8 }
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun generalListShowsTheCategorysBooksOrWithoutACategoryTheTagsBooks() {
        // With a categoryId, the general list shows that category's books. The second route has
        // only a tagId and lists that tag's 13 books.
        Router.open(app, Uri.parse("book/list?categoryId=2&title=仙侠"))
        val category = AppTesting.nextStarted("book/list/general") as BookListGeneralActivity
        AppTesting.waitFor("category books") { books(category).isNotEmpty() }
        assertTrue(books(category).all { (it as BookCommon).categoryName == "仙侠" })

        Router.open(app, Uri.parse("book/list?tagId=t4&title=连载"))
        val tag = AppTesting.nextStarted("book/list/general") as BookListGeneralActivity
        AppTesting.waitFor("tag books") { books(tag).size == 13 }
    }
}
