/*
 * Drives the comic search screen, opened through ComicTesting.open, under Robolectric. One test
 * waits for hot keys, hot searches and categories, taps a hot key, and checks a three-column
 * result grid that grows from two rows to three. The other types into the search box to check when
 * suggestions reload, then checks that a tapped suggestion is stored in SearchPrefs history and
 * listed in rv_keys. The rows helper lays a list out so each position has a bound view holder
 * whose title can be read.
 */
package com.milanix.novel.comic

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.comic.R
import com.milanix.novel.comic.ui.discover.ComicSearchActivity
import com.milanix.novel.testing.AppTesting
import com.search.SearchPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class ComicSearchTest {
    /**
     * Measures the list at exactly 1080 px wide and at most 4000 px tall, then lays it out, so
     * each adapter position gets a bound view holder. A row that falls outside that height has no
     * holder, and the !! throws. The title is the row itself when it is a TextView, otherwise its
     * txt_title child.
     */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map { i ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            (row as? TextView ?: row.findViewById<TextView>(R.id.txt_title)!!).text.toString()
        }
    }

    @Test
    fun tappingAHotKeySearchesAndPagesTheResultsByCursor() {
        val search = ComicTesting.open("comic/search") as ComicSearchActivity
        val hotKeys = search.findViewById<RecyclerView>(R.id.rv_hot_keys)!!
        AppTesting.waitFor("hot keys") { hotKeys.adapter!!.itemCount == 2 }
        val histories = search.findViewById<RecyclerView>(R.id.rv_histories)!!
        AppTesting.waitFor("hot searches") { histories.adapter!!.itemCount == 2 }
        AppTesting.waitFor("categories") { search.findViewById<android.view.ViewGroup>(R.id.fl_category)!!.childCount == 2 }

        assertEquals(listOf("星", "剑"), rows(hotKeys))
        hotKeys.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val results = search.findViewById<RecyclerView>(R.id.rv_results)!!
        assertEquals(3, (results.layoutManager as GridLayoutManager).spanCount)
        // Two on the first page; showing the last one loads the next page from the cursor.
        AppTesting.waitFor("first page") { results.adapter!!.itemCount >= 2 }
        // The returned titles are dropped, because this call only lays out and binds the last
        // first-page row.
        rows(results)
        AppTesting.waitFor("second page") { results.adapter!!.itemCount == 3 }
        assertEquals(listOf("星海漫游", "星光便利店", "星际快递"), rows(results))
    }

    @Test
    fun suggestionsLoadAtOnceThenOnceMoreAfterTheWindowAndSearchedWordsAreKept() {
        val search = ComicTesting.open("comic/search") as ComicSearchActivity
        val box = search.findViewById<EditText>(R.id.txt_search)!!
        val suggests = search.findViewById<RecyclerView>(R.id.rv_suggests)!!
        box.setText("剑")
        AppTesting.waitFor("suggestions") { suggests.adapter!!.itemCount == 1 }
        // Within the 500 ms window a change loads nothing more until the window ends.
        box.setText("星")
        // The sleep moves real time only. idle() then runs just the main looper tasks already due,
        // so the first key's suggestion must still be shown.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("剑与少女"), rows(suggests))
        // idleFor moves the looper clock 500 ms on, past the window's end, and only then do the
        // second key's three suggestions load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppTesting.waitFor("suggestions after the window") { suggests.adapter!!.itemCount == 3 }

        suggests.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf("星海漫游"), SearchPrefs.history.comicWords)
        // The keyboard search action after the tap still leaves exactly one stored word.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("星海漫游"), SearchPrefs.history.comicWords)
        val keys = search.findViewById<RecyclerView>(R.id.rv_keys)!!
        assertEquals(listOf("星海漫游"), rows(keys))
    }
}
