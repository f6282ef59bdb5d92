/*
 * Hosts registered movie list pages in a bare FragmentActivity. It checks that the shelf holds a
 * favourite and that a history row reopens detail at the saved position.
 */
package com.milanix.novel.video

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.testing.AppTesting
import com.moviepages.MovieListPage
import com.pages.PageRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.milanix.novel.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class MoviePagesTest {
    @Before
    fun server() {
        AppTesting.server
    }

    private fun page(name: String): MovieListPage {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // getValue throws if no page is registered under the name, and the page needs a
        // no-argument constructor.
        val page = PageRegistry.pages.getValue(name).getDeclaredConstructor().newInstance() as MovieListPage
        // commitNow attaches the page at once, so its load starts before the wait.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page, null).commitNow()
        AppTesting.waitFor(name) { page.adapter.items.isNotEmpty() }
        return page
    }

    @Test
    fun shelfListsFavouritesAndHistoryReopensWhereTheUserStopped() {
        assertTrue(page("shelf_movie").adapter.items.any { it.title == "长夜之城" })

        val history = page("history_movie")
        val row = history.adapter.items.indexOfFirst { it.id == "103" }
        val list = history.requireView().findViewById<RecyclerView>(R.id.movie_list)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val detail = AppTesting.nextStarted("movie detail")
        assertEquals("103", detail.intent.getStringExtra("movieId"))
        // The history row passes its saved position, 600, as a string extra.
        assertEquals("600", detail.intent.getStringExtra("position"))
    }
}
