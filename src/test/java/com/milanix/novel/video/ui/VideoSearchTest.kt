/*
 * Exercises the video search screen opened by its route. On entry, hot keywords and
 * recommendations load while the history panel is hidden; typing fills the suggestion list; the
 * search IME action shows results and puts the keyword first in VideoSearchHistoryStore. The
 * second test sends two searches back to back and checks that only the later one's results remain.
 * It also checks that tapping a history entry shows that entry's results while the suggestion list
 * stays gone. Every check reads adapter data through adapterItems after waiting with waitFrames.
 */
package com.milanix.novel.video.ui

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.video.R
import com.milanix.novel.video.data.VideoCommon
import com.milanix.novel.video.data.VideoHotKey
import com.milanix.novel.video.data.VideoSearchSuggest
import com.search.VideoSearchHistoryStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import com.milanix.novel.testing.AppTesting

@RunWith(AppTestRunner::class)
class VideoSearchTest {
    @Test
    fun hotKeysSuggestionsSearchAndHistory() {
        val screen = openRoute("video/search")
        val hot = screen.findViewById<RecyclerView>(R.id.hot_key_list)!!
        val recommend = screen.findViewById<RecyclerView>(R.id.video_list)!!
        // Both counts are waited on in one condition, so the hot-key assertion below never reads a
        // screen that is only partly loaded.
        waitFrames("hot keys and recommendations") { hot.adapterItems.size == 3 && recommend.adapterItems.size == 6 }
        assertEquals("夜景", (hot.adapterItems[0] as VideoHotKey).keywords)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.history_layout)!!.visibility)

        // The first keystroke fetches suggestions at once; more typing within 500 ms waits for the timer.
        val box = screen.findViewById<EditText>(R.id.txt_search)!!
        val suggest = screen.findViewById<RecyclerView>(R.id.suggest_list)!!
        box.setText("夜")
        waitFrames("suggestions") { suggest.visibility == View.VISIBLE && suggest.adapterItems.size == 2 }
        box.setText("夜市")
        // Narrowing to 1 entry needs the delayed fetch. waitFrames advances the main looper by 20
        // ms per pass, so the 500 ms window takes about 25 passes.
        waitFrames("suggestions after the window") { suggest.adapterItems.size == 1 }
        assertEquals("夜市烟火", (suggest.adapterItems[0] as VideoSearchSuggest).keywords)

        box.setText("城市")
        // Fires the field's editor action as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = screen.findViewById<RecyclerView>(R.id.search_list)!!
        waitFrames("results") { results.adapterItems.size == 2 }
        assertEquals(listOf("城市夜景延时", "城市地铁"), results.adapterItems.map { (it as VideoCommon).title })
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.search_layout)!!.visibility)
        // The newest search heads the stored history.
        assertEquals("城市", VideoSearchHistoryStore.history.videoWords.first())
    }

    @Test
    fun aNewerSearchAndAHistoryTapShowTheirOwnResultsWithNoSuggestionsOverThem() {
        val screen = openRoute("video/search")
        val box = screen.findViewById<EditText>(R.id.txt_search)!!
        val results = screen.findViewById<RecyclerView>(R.id.search_list)!!
        val suggest = screen.findViewById<RecyclerView>(R.id.suggest_list)!!
        // A local function, so each check reads the titles at the moment it is called.
        fun titles() = results.adapterItems.map { (it as VideoCommon).title }

        // The second search is sent while the first is still on its way; its own results show.
        box.setText("夜")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        box.setText("城市")
        // Sent with no wait after the first search, so the 夜 request is still pending. The titles
        // asserted below are those of 城市.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFrames("results") { results.adapterItems.isNotEmpty() }
        // Results appearing is not enough, because the earlier search could still answer after the
        // later one. AppTesting.settle runs before the titles are compared.
        AppTesting.settle()
        assertEquals(listOf("城市夜景延时", "城市地铁"), titles())

        // A keyword from the history searches it without opening the suggestions over the results.
        box.setText("")
        // The suggestion list must be gone before the history is tapped, or the later GONE check
        // would prove nothing.
        waitFrames("suggestions closed") { suggest.visibility == View.GONE }
        val history = screen.findViewById<RecyclerView>(R.id.history_list)!!
        // The search order above leaves 城市 at position 0, so position 1 is 夜, whose results are
        // the two titles expected below. The test waits for the view holder because only a
        // laid-out item can be clicked.
        waitFrames("history") { history.findViewHolderForAdapterPosition(1) != null }
        history.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFrames("history results") { titles() == listOf("城市夜景延时", "夜市烟火") }
        AppTesting.settle()
        // Checked only after settling, so this shows the suggestions stayed closed over the
        // history results and had not merely not opened yet.
        assertEquals(View.GONE, suggest.visibility)
    }
}
