/*
 * Tests the search screen, which is opened fresh through the "book/search" route before each test.
 * It checks the hot keys, history and recommended keys shown at start, and paged results for a
 * submitted query. It also checks that suggestion fetches wait while the user is still typing,
 * that the history keeps its order and can be cleared, and that the empty state shows. searchFor
 * submits a query the way the keyboard's search key does. waitIdle then blocks until the
 * activity's private searching flag, read by reflection, is false.
 */
package com.milanix.novel.book.ui.discover

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.adapter.BindingAdapter
import com.fendarel.RouteTable
import com.fendarel.Router
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCommon
import com.milanix.novel.book.data.HotKey
import com.milanix.novel.book.data.SearchSuggest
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
import java.time.Duration

@RunWith(AppTestRunner::class)
class BookSearchActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set in open before every test, so each test works on its own screen.
     */
    private lateinit var screen: BookSearchActivity

    @Before
    fun open() {
        AppTesting.server
        Router.open(app, Uri.parse("book/search"))
        screen = AppTesting.nextStarted("book/search") as BookSearchActivity
    }

    private fun list(id: Int) = screen.findViewById<RecyclerView>(id)!!
    private fun items(id: Int) = (list(id).adapter as BindingAdapter).getData()
    /** The texts of the rows [id] shows once laid out. */
    private fun shown(id: Int): List<String> {
        val list = list(id)
        // The width is exactly 1080 and the height at most 2000, so only rows that fit are laid
        // out; the list is then laid out at the height it measured.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // Each row's root view must be a TextView, or the cast throws.
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    private val input get() = screen.findViewById<EditText>(R.id.txt_search)!!

    private fun searchFor(key: String) {
        input.setText(key)
        // IME_ACTION_SEARCH goes through the same editor-action path as pressing search on the
        // keyboard.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
    }

    private fun waitIdle() = AppTesting.waitFor("search") { !screenSearching() }

    /**
     * The field is private, so it is made accessible and read by name. Renaming it in the activity
     * makes this helper throw NoSuchFieldException.
     */
    private fun screenSearching() = BookSearchActivity::class.java.getDeclaredField("searching")
        .apply { isAccessible = true }.getBoolean(screen)

    @Test
    fun showsHotAndRecommendedKeysAndFindsPagedResultsThatOpenTheDetail() {
        AppTesting.waitFor("hot keys") { items(R.id.rv_hot_key).isNotEmpty() }
        assertEquals("星海归途", (items(R.id.rv_hot_key)[0] as HotKey).name)
        assertEquals("星海归途", shown(R.id.rv_hot_key)[0])
        AppTesting.waitFor("search history") { items(R.id.rv_history).isNotEmpty() }
        assertEquals("雾城旧事 潮汐之城 镜中少年", shown(R.id.rv_history)[0])
        AppTesting.waitFor("recommended keys") { items(R.id.rv_search_key).isNotEmpty() }
        // The recommended keys are held as plain strings, not HotKey objects, so the list compares
        // equal to a list of strings.
        assertEquals(listOf("雾城旧事", "潮汐之城", "镜中少年", "玄幻", "都市"), items(R.id.rv_search_key))

        // Every sample intro says "小说": 20 results, 15 on the first page, the rest when the list end shows.
        searchFor("小说")
        AppTesting.waitFor("first page") { items(R.id.rv_book).size == 15 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.lyt_result)!!.visibility)
        list(R.id.rv_book).scrollToPosition(14)
        // Scrolling to row 14, the last row of the first page, fetches the remaining 5 results.
        AppTesting.waitFor("second page") { items(R.id.rv_book).size == 20 }
        list(R.id.rv_book).scrollToPosition(19)
        // Row 19 is the end of all 20 results, so once the screen is idle the count must still be
        // 20.
        waitIdle()
        assertEquals(20, items(R.id.rv_book).size)

        RouteTable.register(MainActivity::class.java, arrayOf("book/detail"), 0)
        list(R.id.rv_book).scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        list(R.id.rv_book).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals((items(R.id.rv_book)[0] as BookCommon).id, detail.getStringExtra("bookId"))
    }

    @Test
    fun suggestionsWaitForTheWindowWhileTyping() {
        input.setText("夜")
        // "夜" gives two suggestions, and the suggestion list becomes visible once it has any.
        AppTesting.waitFor("suggestions for 夜") { items(R.id.rv_suggest).size == 2 }
        assertEquals(View.VISIBLE, list(R.id.rv_suggest).visibility)
        // A change inside the 500 ms window fetches nothing until the window closes.
        input.setText("夜行")
        // The 300 ms sleep is real time and does not move the looper clock past the 500 ms window,
        // so the two old suggestions remain.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, items(R.id.rv_suggest).size)
        // Advancing the looper clock by 500 ms closes the window, so the fetch for "夜行" runs and
        // returns the single suggestion "夜行列车".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppTesting.waitFor("suggestions for 夜行") { items(R.id.rv_suggest).size == 1 }
        assertEquals("夜行列车", (items(R.id.rv_suggest)[0] as SearchSuggest).keyword)
        assertEquals(listOf("夜行列车"), shown(R.id.rv_suggest))
    }

    @Test
    fun historyKeepsNewestFirstWithoutDuplicatesAndClears() {
        for (key in listOf("林深", "苏北", "林深")) {
            searchFor(key)
            waitIdle()
        }
        // The repeated "林深" is not added twice but moved to the front, so three searches leave two
        // keys, newest first.
        assertEquals(listOf("林深", "苏北"), items(R.id.rv_search_key))
        screen.findViewById<View>(R.id.btn_clear_history)!!.performClick()
        assertTrue(items(R.id.rv_search_key).isEmpty())
        // Clearing empties the key list and hides the whole history section.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.lyt_history)!!.visibility)
    }

    @Test
    fun emptyQueryAndNoResultShowTheEmptyState() {
        // An empty query shows the empty state. A query that matches no book shows it too, and the
        // result list has no rows.
        searchFor("")
        AppTesting.waitFor("empty state") { screen.findViewById<View>(R.id.layout_error)!!.visibility == View.VISIBLE }
        searchFor("不存在的书")
        waitIdle()
        AppTesting.waitFor("empty state") { screen.findViewById<View>(R.id.layout_error)!!.visibility == View.VISIBLE }
        assertTrue(items(R.id.rv_book).isEmpty())
    }
}
