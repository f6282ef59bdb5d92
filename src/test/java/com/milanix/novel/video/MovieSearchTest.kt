/*
 * Walks the movie search screen. Hot keys load first, and typing fetches suggestions with a 500 ms
 * debounce. The search action shows results and records the word in history, and a result opens
 * detail. The test mixes idling the main looper's clock, which runs the debounce timers, with
 * short real sleeps that give server answers time to arrive before the looper is idled again.
 */
package com.milanix.novel.video

import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fendarel.Router
import com.milanix.novel.testing.AppTesting
import com.milanix.novel.video.data.MovieCommon
import com.milanix.novel.video.data.MovieHotKey
import com.milanix.novel.video.data.MovieSearchSuggest
import com.milanix.novel.video.ui.detail.MovieDetailActivity
import com.milanix.novel.video.ui.discover.MovieSearchActivity
import com.multitype.MultiTypeAdapter
import com.search.SearchHistoryStore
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
class MovieSearchTest {
    @Before
    fun server() {
        AppTesting.server
    }

    /**
     * Returns the items of a list whose adapter is a MultiTypeAdapter; the cast throws for any
     * other adapter.
     */
    private val RecyclerView.items get() = (adapter as MultiTypeAdapter).items

    @Test
    fun hotKeysSuggestionsHistoryAndAResultOpensTheDetail() {
        Router.open(RuntimeEnvironment.getApplication(), Uri.parse("movie/search"))
        val search = AppTesting.nextStarted("movie search") as MovieSearchActivity
        val hot = search.findViewById<RecyclerView>(R.id.rv_recent)!!
        AppTesting.waitFor("hot keys") { hot.items.size == 3 }
        assertEquals("星河", (hot.items[0] as MovieHotKey).name)
        // The box's first focus asked for the suggestions of the empty text; its answer lands first.
        Thread.sleep(500)
        shadowOf(search.mainLooper).idle()

        // The first keystroke asks at once; typing on within the 500 ms window asks only when it closes.
        val box = search.findViewById<EditText>(R.id.txt_search)!!
        val suggest = search.findViewById<RecyclerView>(R.id.rv_suggest)!!
        box.setText("日")
        AppTesting.waitFor("suggestions") { suggest.visibility == View.VISIBLE && suggest.items.size == 2 }
        box.setText("夏日")
        // 400 ms of looper time keeps the window open; the real sleep lets any answer arrive, and
        // the count staying at 2 shows no new request went out.
        shadowOf(search.mainLooper).idleFor(Duration.ofMillis(400))
        Thread.sleep(300)
        shadowOf(search.mainLooper).idle()
        assertEquals(2, suggest.items.size)
        // The last 100 ms close the 500 ms window, which sends the request for 夏日.
        shadowOf(search.mainLooper).idleFor(Duration.ofMillis(100))
        AppTesting.waitFor("suggestions after the window") { suggest.items.size == 1 }
        assertEquals("夏日终曲", (suggest.items[0] as MovieSearchSuggest).cName)

        // The search action uses the box's text, so the results and history hold 夏日.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(R.id.rv_result)!!
        AppTesting.waitFor("results") { results.visibility == View.VISIBLE && (results.adapter as MultiTypeAdapter).items.size == 1 }
        assertEquals("夏日终曲", ((results.adapter as MultiTypeAdapter).items[0] as MovieCommon).title)
        assertEquals("夏日", SearchHistoryStore.movieSearchHistory.movieWords.first())
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.layout_history)!!.visibility)

        results.measure(0, 0)
        results.layout(0, 0, 1000, 3000)
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = AppTesting.nextStarted("movie detail")
        assertTrue(detail is MovieDetailActivity)
        // The single result opens movie 110.
        assertEquals("110", detail.intent.getStringExtra("movieId"))
    }
}
