/*
 * Drives the movie tab of the main screen under the app's Robolectric runner and checks what it
 * shows once the test server's data has loaded, and where its taps and routes lead. The first test
 * opens the tab with showTab and waits until both the block list and the category tabs fill. It
 * then lays the block list out by hand so a row exists to click, and reads the activity that click
 * started. The second test pauses the main screen and routes to the movie tab from another screen.
 * After resuming, it checks that the movie fragment is shown and home is hidden.
 */
package com.milanix.novel.video

import com.fendarel.Router
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.main.ui.MainActivity
import com.milanix.novel.testing.AppTesting
import com.milanix.novel.video.ui.detail.MovieDetailActivity
import com.videotab.MovieFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.milanix.novel.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class MovieTabTest {
    @Before
    fun server() {
        // The value is discarded. The read happens at the start of every test, before any activity
        // is built.
        AppTesting.server
    }

    @Test
    fun movieTabShowsHomeAndOpensDetail() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showTab("movie")
        val tab = main.supportFragmentManager.findFragmentByTag("movie") as MovieFragment
        val view = tab.requireView()
        val tabs = view.findViewById<TabLayout>(R.id.movie_tabs)!!
        // Waits on both the blocks and the category tabs, because the assertions below read each
        // of them and they may fill at different times.
        AppTesting.waitFor("movie home") { tab.blockAdapter.items.isNotEmpty() && tabs.tabCount > 1 }

        assertEquals("星河远航", tab.blockAdapter.items[0].title)
        assertEquals(12, tab.blockAdapter.items.size)
        assertEquals(listOf("推荐", "动作", "爱情", "科幻"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(2, view.findViewById<RecyclerView>(R.id.movie_banner)!!.adapter!!.itemCount)

        val list = view.findViewById<RecyclerView>(R.id.movie_blocks)!!
        // Robolectric gives the RecyclerView no size on its own, so without this measure and
        // layout no holders exist and findViewHolderForAdapterPosition returns null. Specs of 0
        // mean UNSPECIFIED, and the 1000 by 2000 box leaves room for position 1.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // nextStarted returns the activity the click launched. Block row 1 is expected to carry
        // movieId 102.
        val detail = AppTesting.nextStarted("movie detail")
        assertTrue(detail is MovieDetailActivity)
        assertEquals("102", detail.intent.getStringExtra("movieId"))
    }

    @Test
    fun movieTabRouteFromAnotherScreenShowsTheMovieTabWhenMainIsBack() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // Main is paused so that the route is opened while another screen is in front.
        controller.pause()
        val other = Robolectric.buildActivity(com.milanix.novel.main.ui.AboutActivity::class.java).setup().get()
        Router.open(other, Uri.parse("movie/tab"))
        // Robolectric only records the started intent on the application. The test therefore
        // resumes the existing main controller to act as the return to it.
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        controller.resume()
        assertTrue(main.supportFragmentManager.findFragmentByTag("movie")!!.let { it is MovieFragment && !it.isHidden })
        assertTrue(main.supportFragmentManager.findFragmentByTag("home")!!.isHidden)
    }
}
