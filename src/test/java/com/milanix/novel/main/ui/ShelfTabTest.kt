package com.milanix.novel.main.ui

import com.comicpages.ComicHistoryPage
import com.comicpages.ComicShelfPage
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.main.R
import com.milanix.novel.testing.AppTesting
import com.moviepages.MovieShelfPage
import com.pages.PageRegistry
import com.shelf.ShelfFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.milanix.novel.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class ShelfTabTest {
    @Test
    fun shelfTabHostsTheRegisteredShelfAndHistoryPages() {
        AppTesting.server
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showTab("shelf")
        val shelf = main.supportFragmentManager.findFragmentByTag("shelf") as ShelfFragment
        val tabs = shelf.requireView().findViewById<TabLayout>(R.id.shelf_tabs)!!
        assertEquals(PageRegistry.pages.size, tabs.tabCount)
        assertEquals(shelf.pageNames, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.tag })
        assertTrue(shelf.childFragmentManager.findFragmentByTag(shelf.pageNames[0])!!.isVisible)

        tabs.getTabAt(shelf.pageNames.indexOf("history_comic"))!!.select()
        assertTrue(shelf.childFragmentManager.findFragmentByTag("history_comic") is ComicHistoryPage)
        assertTrue(shelf.childFragmentManager.findFragmentByTag("history_comic")!!.isVisible)
        assertTrue(shelf.childFragmentManager.findFragmentByTag(shelf.pageNames[0])!!.isHidden)
        tabs.getTabAt(shelf.pageNames.indexOf("shelf_movie"))!!.select()
        assertTrue(shelf.childFragmentManager.findFragmentByTag("shelf_movie") is MovieShelfPage)
        assertTrue(PageRegistry.pages.values.contains(ComicShelfPage::class.java))
    }
}
