/*
 * Exercises the video tab, whose pager holds a list page at position 0 and a vertical feed at
 * position 1. The feed plays through FakePlayer's factory instead of a real engine. The helpers
 * build MainActivity, show the video tab, move the pager to the feed, install the fake factory on
 * the feed's VideoView, and click the first-use tip before any test runs. Tests then change pages
 * with show, reach rows through holder, and check three things: what the fake players recorded,
 * what the server's data map logged, and which layers each row shows. Before every test the VIP
 * flag is set to false and the tip is re-enabled.
 */
package com.milanix.novel.video

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.milanix.novel.main.ui.MainActivity
import com.milanix.novel.testing.AppTesting
import com.milanix.novel.video.ui.detail.VideoDetailActivity
import com.milanix.novel.video.ui.waitFrames
import com.databinding.DialogVideoLineBinding
import android.widget.TextView
import com.moviepages.VideoShelfPage
import com.pages.PageRegistry
import com.video.list.VideoFeedFragment
import com.video.list.VideoListFragment
import com.video.list.VideoViewHolder
import com.videotab.VideoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import com.milanix.novel.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class VideoTabTest {
    /**
     * The tests treat the last entry of factory.made as the player currently in use, and compare
     * its size to tell whether a new player was made.
     */
    private val factory = FakePlayer.Factory()

    @Before
    fun server() {
        AppTesting.server
        // VipStatus is a shared object, so its VIP flag and tip setting would carry over between
        // tests unless reset here.
        com.account.VipStatus.vipState.value = false
        com.account.VipStatus.showTip = true
    }

    /**
     * Set by videoTab so that a test can later pause and resume the same main screen.
     */
    private lateinit var main: ActivityController<MainActivity>

    private fun videoTab(): VideoFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        main.get().showTab("video")
        return main.get().supportFragmentManager.findFragmentByTag("video") as VideoFragment
    }

    /** The feed page of the video tab, its player on the test engine, started from its first-use tip. */
    private fun feed(): VideoFeedFragment {
        val tab = videoTab()
        // FragmentStateAdapter tags each page "f" plus its item id, which by default is the
        // position, so the feed shows up as f1 once it is created.
        tab.requireView().findViewById<ViewPager2>(R.id.video_pager)!!.setCurrentItem(1, false)
        AppTesting.waitFor("feed page") { tab.childFragmentManager.findFragmentByTag("f1")?.view != null }
        val feed = tab.childFragmentManager.findFragmentByTag("f1") as VideoFeedFragment
        // The factory is installed before the tip starts playback, so each player the feed makes
        // is a fake one.
        feed.videoView!!.setPlayerFactory(factory)
        // Waits for the first page of ten items and for the tip to be showing, because the click
        // below acts on the tip.
        AppTesting.waitFor("feed") { feed.adapter.items.size == 10 && feed.binding.lytTip.visibility == View.VISIBLE }
        feed.binding.lytTip.performClick()
        return feed
    }

    /**
     * ViewPager2's only child is its internal RecyclerView. Holders exist only for pages that have
     * been laid out, hence the nullable cast.
     */
    private fun holder(feed: VideoFeedFragment, position: Int) =
        (feed.binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) as VideoViewHolder?

    private fun show(feed: VideoFeedFragment, position: Int) {
        feed.binding.viewPager.setCurrentItem(position, false)
        // With smoothScroll false the pager jumps at once. playingPosition shows when the feed has
        // actually moved its player to that page.
        AppTesting.waitFor("page $position") { feed.playingPosition == position }
    }

    @Test
    fun cleanModeHidesTheRowsActionsAndInfoUntilTappedAgain() {
        val row = holder(feed(), 0)!!
        row.cleanText.performClick()
        assertEquals(View.GONE, row.actionLayout.visibility)
        assertEquals(View.GONE, row.infoLayout.visibility)
        assertEquals(row.itemView.context.getString(R.string.common_clean_reset), row.cleanText.text.toString())
        row.cleanText.performClick()
        assertEquals(View.VISIBLE, row.actionLayout.visibility)
        assertEquals(row.itemView.context.getString(R.string.common_clean), row.cleanText.text.toString())
    }

    @Test
    fun listPageFirstThenFeedPlaysOneVideoAtATimeAndLogsWatching() {
        val tab = videoTab()
        AppTesting.waitFor("list page shown") { tab.childFragmentManager.findFragmentByTag("f0") != null }
        val list = tab.childFragmentManager.findFragmentByTag("f0") as VideoListFragment
        AppTesting.waitFor("list page") { list.items.size == 10 }
        assertEquals("城市夜景延时", list.items[0].title)

        val feed = feed()
        AppTesting.waitFor("first video plays") { factory.made.lastOrNull()?.playing == true }
        assertTrue(factory.made.last().url!!.endsWith("media/video/20001.mp4"))
        // Starting from the tip also hides it.
        assertFalse(feed.binding.lytTip.visibility == View.VISIBLE)

        // The first player is placed 12 000 ms in before the page changes, so the watch log
        // written on leaving can be checked below.
        factory.made.last().position = 12_000L
        show(feed, 1)
        AppTesting.waitFor("second video plays") { factory.made.last().url!!.endsWith("media/video/20002.mp4") }
        // The one player moved to the page in front.
        assertSame(holder(feed, 1)!!.containerLayout, feed.videoView!!.parent)
        // Of pages 0 and 1, exactly one holds the video view as its first child, so the single
        // player is never in two rows.
        assertEquals(1, (0 until 2).count { holder(feed, it)?.containerLayout?.indexOfChild(feed.videoView) == 0 })
        val logs = AppTesting.server.data["videoLogs"] as List<*>
        AppTesting.waitFor("watch log") { logs.any { (it as Map<*, *>)["videoId"] == "20001" } }
        // The 12 000 ms set above is logged as 12, so the log position is in seconds.
        assertEquals(12, ((logs.last { (it as Map<*, *>)["videoId"] == "20001" } as Map<*, *>)["position"] as Number).toInt())
    }

    @Test
    fun listPageRowOpensItsVideo() {
        val tab = videoTab()
        AppTesting.waitFor("list page shown") { tab.childFragmentManager.findFragmentByTag("f0")?.view != null }
        val list = tab.childFragmentManager.findFragmentByTag("f0") as VideoListFragment
        AppTesting.waitFor("list page") { list.items.size == 10 }
        val rows = list.requireView().findViewById<RecyclerView>(R.id.video_list)!!
        rows.measure(0, 0)
        // Layout creates the row holders. A height of 4000 leaves room for position 1.
        rows.layout(0, 0, 1000, 4000)
        val row = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("海边日落", row.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        row.performClick()
        assertEquals("20002", AppTesting.nextStarted("video detail").intent.getStringExtra("videoId"))
    }

    @Test
    fun theVideoPausedWhenTheScreenIsLeftPlaysOnWhenItComesBack() {
        feed()
        waitFrames("plays") { factory.made.lastOrNull()?.playing == true }
        // Pausing MainActivity must pause the fake player, and resuming it must start playing
        // again.
        main.pause()
        assertFalse(factory.made.last().playing)
        main.resume()
        waitFrames("plays again") { factory.made.last().playing }
    }

    @Test
    fun lineDialogSwitchesTheFeedsVideoFromWhereItGotTo() {
        val feed = feed()
        waitFrames("plays") { factory.made.lastOrNull()?.playing == true }
        // Placing the player 9 000 ms in lets the line switch be checked through seekedTo.
        factory.made.last().position = 9_000L
        holder(feed, 0)!!.lineText.performClick()
        // The dialog's binding is read through the backing field that Kotlin generates for a
        // delegated property, and then through its value.
        val lines = (feed.menus.lineDialog.`binding$delegate`.value as DialogVideoLineBinding).recycler
        waitFrames("lines") { lines.childCount == 2 }
        lines.getChildAt(1).performClick()
        // The second line is the same URL with ?line=2 appended, and it must be playing.
        waitFrames("second line plays") { factory.made.last().url!!.endsWith("20001.mp4?line=2") && factory.made.last().playing }
        assertEquals(9_000L, factory.made.last().seekedTo)
    }

    @Test
    fun collectionListsTheVideosOfItsGroupAndOneOpensWithTheSameCollection() {
        val city = listOf("城市夜景延时", "老街巷口", "城市地铁", "古镇灯会", "夜市烟火")
        val feed = feed()
        // 海边日落 is in no collection.
        show(feed, 1)
        assertEquals(View.GONE, holder(feed, 1)!!.groupText.visibility)
        show(feed, 0)
        holder(feed, 0)!!.groupText.performClick()
        val rows = feed.menus.groupDialog.findViewById<RecyclerView>(R.id.recycler)!!
        waitFrames("collection") { rows.childCount == 5 }
        assertEquals(city, (0 until 5).map { (rows.getChildAt(it) as TextView).text.toString() })

        // Tapping row 1 (video 20007) closes the dialog and opens that video's detail. Its own
        // collection dialog must then list the same five titles.
        rows.getChildAt(1).performClick()
        assertFalse(feed.menus.groupDialog.isShowing)
        val detail = AppTesting.nextStarted("video detail") as VideoDetailActivity
        assertEquals("20007", detail.intent.getStringExtra("videoId"))
        waitFrames("detail row") { (detail.binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) != null }
        ((detail.binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as VideoViewHolder).groupText.performClick()
        val same = detail.menus.groupDialog.findViewById<RecyclerView>(R.id.recycler)!!
        waitFrames("its collection") { same.childCount == 5 }
        assertEquals(city, (0 until 5).map { (same.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun countLimitedVideosStopAfterTodaysFreePlays() {
        val feed = feed()
        // Page 4 holds 20005 and page 9 holds 20010, so two count-limited videos play. Reaching
        // page 9 also loads the next ten items, which gives 20 in all.
        show(feed, 4)
        AppTesting.waitFor("20005 plays") { factory.made.lastOrNull()?.url?.endsWith("20005.mp4") == true }
        show(feed, 9)
        AppTesting.waitFor("more videos") { feed.adapter.items.size == 20 }
        AppTesting.waitFor("20010 plays") { factory.made.last().url!!.endsWith("20010.mp4") }
        // The number of players made so far. Showing the locked video must not add one.
        val made = factory.made.size

        // The third count-limited video of the day does not play; the unlock layer shows instead.
        show(feed, 14)
        assertEquals("20015", feed.adapter.items[14].id)
        assertEquals(View.VISIBLE, holder(feed, 14)!!.unlockLayout.visibility)
        assertEquals(made, factory.made.size)

        // One already played today plays again.
        show(feed, 4)
        AppTesting.waitFor("20005 again") { factory.made.last().url!!.endsWith("20005.mp4") }
        // A video already played today shows no unlock layer.
        assertEquals(View.GONE, holder(feed, 4)!!.unlockLayout.visibility)
    }

    @Test
    fun favouriteInFeedShowsOnVideoShelf() {
        val feed = feed()
        show(feed, 2)
        holder(feed, 2)!!.favorText.performClick()
        // Waits until the item is marked as favoured, so that the shelf read below sees it.
        AppTesting.waitFor("favoured") { feed.adapter.items[2].hasFavor }

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The shelf page is looked up by its registry key and built by reflection through its
        // no-argument constructor.
        val page = PageRegistry.pages.getValue("shelf_video").getDeclaredConstructor().newInstance() as VideoShelfPage
        // Hosted in a bare FragmentActivity so the shelf loads on its own. commitNow applies the
        // transaction at once.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page, null).commitNow()
        AppTesting.waitFor("shelf") { page.adapter.items.isNotEmpty() }
        assertEquals("山间小路骑行", page.adapter.items[0].title)
    }
}
