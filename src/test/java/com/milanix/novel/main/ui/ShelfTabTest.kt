/*
 * Checks the two hosts of the registered shelf and history pages. The main screen's shelf tab
 * holds a ShelfFragment with one tab per PageRegistry entry, each tagged with its page name. The
 * history route has three tabs, for book, comic and movie history. Selecting a tab must show the
 * child fragment whose tag matches and hide the page shown before. The movie history list must
 * also show a row with a known title.
 */
package com.milanix.novel.main.ui

import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bookpages.BookHistoryPage
import com.comicpages.ComicHistoryPage
import com.fendarel.Router
import com.comicpages.ComicShelfPage
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.main.R
import com.milanix.novel.testing.AppTesting
import com.moviepages.MovieHistoryPage
import com.moviepages.MovieShelfPage
import com.pages.PageRegistry
import com.shelf.ShelfFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class ShelfTabTest {
    @Test
    fun shelfTabHostsTheRegisteredShelfAndHistoryPages() {
        AppTesting.server
        // MainActivity is built directly here, without the splash screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showTab("shelf")
        val shelf = main.supportFragmentManager.findFragmentByTag("shelf") as ShelfFragment
        val tabs = shelf.requireView().findViewById<TabLayout>(R.id.shelf_tabs)!!
        assertEquals(PageRegistry.pages.size, tabs.tabCount)
        // Tab tags follow pageNames in order, so a tab's tag is also its page's fragment tag.
        assertEquals(shelf.pageNames, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.tag })
        assertTrue(shelf.childFragmentManager.findFragmentByTag(shelf.pageNames[0])!!.isVisible)

        // Indexing tabs through pageNames relies on the order asserted above.
        tabs.getTabAt(shelf.pageNames.indexOf("history_comic"))!!.select()
        assertTrue(shelf.childFragmentManager.findFragmentByTag("history_comic") is ComicHistoryPage)
        assertTrue(shelf.childFragmentManager.findFragmentByTag("history_comic")!!.isVisible)
        assertTrue(shelf.childFragmentManager.findFragmentByTag(shelf.pageNames[0])!!.isHidden)
        tabs.getTabAt(shelf.pageNames.indexOf("shelf_movie"))!!.select()
        assertTrue(shelf.childFragmentManager.findFragmentByTag("shelf_movie") is MovieShelfPage)
        // ComicShelfPage must itself be among the registered page classes.
        assertTrue(PageRegistry.pages.values.contains(ComicShelfPage::class.java))
    }

    @Test
    fun historyRouteShowsTheReadingAndWatchHistoriesByType() {
        AppTesting.server
        Router.open(RuntimeEnvironment.getApplication(), Uri.parse("history"))
        val history = AppTesting.nextStarted("history") as HistoryActivity
        val tabs = history.findViewById<TabLayout>(R.id.shelf_tabs)!!
        // Only the three history pages appear, in book, comic, movie order, so tab 2 below is the
        // movie history.
        assertEquals(listOf("history_book", "history_comic", "history_movie"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.tag })
        assertTrue(history.supportFragmentManager.findFragmentByTag("history_book") is BookHistoryPage)

        tabs.getTabAt(2)!!.select()
        val movies = history.supportFragmentManager.findFragmentByTag("history_movie") as MovieHistoryPage
        assertTrue(movies.isVisible && history.supportFragmentManager.findFragmentByTag("history_book")!!.isHidden)
        val list = movies.requireView().findViewById<RecyclerView>(com.milanix.novel.video.R.id.movie_list)!!
        AppTesting.waitFor("watch history") { (list.adapter?.itemCount ?: 0) > 0 }
        // measure(0, 0) passes UNSPECIFIED specs of size 0. The layout then gives the list 1000 by
        // 2000 px so rows become child views.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Titles come from laid-out children, not adapter positions, so only rows that fit in 2000
        // px are read.
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(com.milanix.novel.video.R.id.movie_title)!!.text.toString() }
        // The full title list is the failure message.
        assertTrue(titles.toString(), "雨季来信" in titles)
    }
}
