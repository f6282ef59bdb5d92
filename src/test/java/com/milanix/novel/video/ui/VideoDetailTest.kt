/*
 * Tests the short-video detail and its neighbouring screens: playback one page at a time on
 * FakePlayer, watch logs, full screen, play lines, daily free plays, reporting, list routes, the
 * video tab route and a test page. detail routes from the application and builds the controller
 * from the recorded intent. It installs the fake factory after create but before start, so
 * playback never reaches a real player. show moves the pager and waits on currentIndex. handed
 * reads a VideoView's private URL and start position by reflection, which shows what a full-screen
 * or test page was given.
 */
package com.milanix.novel.video.ui

import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.fendarel.Router
import com.milanix.novel.main.ui.MainActivity
import com.milanix.novel.testing.AppTesting
import com.milanix.novel.video.FakePlayer
import com.milanix.novel.video.R
import com.milanix.novel.video.ui.detail.VideoDetailActivity
import com.milanix.novel.video.ui.detail.VideoFullActivity
import com.milanix.novel.video.ui.detail.VideoReportActivity
import com.milanix.novel.video.ui.discover.VideoListCategoryActivity
import com.milanix.novel.video.ui.discover.VideoListGeneralActivity
import com.milanix.novel.video.ui.test.TestDkActivity
import com.util.PlayCounter
import com.video.list.VideoViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

@RunWith(AppTestRunner::class)
class VideoDetailTest {
    private val factory = FakePlayer.Factory()

    @Before
    fun vip() {
        AppTesting.server
        // VipStatus is shared, so each test starts with the VIP flag set to false.
        com.account.VipStatus.vipState.value = false
    }

    /** The short-video detail of [videoId], its player on the test engine. */
    private fun detail(videoId: String): VideoDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        // Opening the route only records the intent on the application. Robolectric's
        // nextStartedActivity hands that intent to the controller below.
        Router.open(app, Uri.parse("video/detail?videoId=$videoId"))
        val controller = Robolectric.buildActivity(VideoDetailActivity::class.java, shadowOf(app).nextStartedActivity).create()
        (controller.get().mVideoView as VideoView).setPlayerFactory(factory)
        return controller.start().postCreate(null).resume().visible().get()
    }

    private fun holder(screen: VideoDetailActivity, position: Int) =
        (screen.binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) as VideoViewHolder?

    private fun show(screen: VideoDetailActivity, position: Int) {
        screen.binding.viewPager.setCurrentItem(position, false)
        waitFrames("page $position") { screen.currentIndex == position }
    }

    /** What DKPlayer's VideoView was handed: its URL and the position to start from. */
    private fun handed(view: BaseVideoView<*>?): Pair<String?, Long> {
        // Reads a private field of BaseVideoView by reflection, because the URL and the start
        // position have no getters here.
        fun field(name: String) = BaseVideoView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(view)
        return field("mUrl") as String? to field("mCurrentPosition") as Long
    }

    @Test
    fun detailPlaysOneVideoAtATimeLogsWatchingAndOpensFullScreen() {
        val screen = detail("20001")
        waitFrames("first video plays") { factory.made.lastOrNull()?.playing == true }
        assertTrue(factory.made.last().url!!.endsWith("media/video/20001.mp4"))
        // The list holds the opened video followed by the feed items after it. Eleven entries put
        // 20005 at index 0, 20010 at index 5 and 20015 at index 10 in the count-limited test.
        waitFrames("feed after it") { screen.videoList.size == 11 }

        factory.made.last().position = 12_000L
        show(screen, 1)
        waitFrames("second video plays") { factory.made.last().url!!.endsWith("media/video/20002.mp4") }
        assertSame(holder(screen, 1)!!.containerLayout, screen.mVideoView!!.parent)
        // The tip view stays hidden on the detail.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tip_view)!!.visibility)
        val logs = AppTesting.server.data["videoLogs"] as List<*>
        AppTesting.waitFor("watch log") { logs.any { (it as Map<*, *>)["videoId"] == "20001" } }
        // The 12 000 ms set before leaving the page is logged as 12.
        assertEquals(12, ((logs.last { (it as Map<*, *>)["videoId"] == "20001" } as Map<*, *>)["position"] as Number).toInt())

        // Full screen plays the same video from where it got to.
        factory.made.last().position = 7_000L
        holder(screen, 1)!!.fullscreenButton.performClick()
        val full = AppTesting.nextStarted("video/full") as VideoFullActivity
        // The full-screen page must be handed the same URL and the 7 000 ms position set just
        // before the click.
        val (url, position) = handed(full.mVideoView)
        assertTrue(url!!.endsWith("media/video/20002.mp4"))
        assertEquals(7_000L, position)
    }

    @Test
    fun playLineDialogSwitchesTheLineFromWhereItGotToAndFullScreenPlaysThatLine() {
        val screen = detail("20002")
        waitFrames("plays") { factory.made.lastOrNull()?.playing == true }
        factory.made.last().position = 9_000L
        holder(screen, 0)!!.lineText.performClick()
        val lines = (screen.menus.lineDialog.`binding$delegate`.value as com.databinding.DialogVideoLineBinding).recycler
        waitFrames("lines") { lines.childCount == 2 }
        // The line currently playing is shown as selected.
        assertTrue(lines.getChildAt(0).isSelected)
        lines.getChildAt(1).performClick()
        // Choosing a line closes the dialog.
        assertFalse(screen.menus.lineDialog.isShowing)
        waitFrames("second line plays") { factory.made.last().url!!.endsWith("20002.mp4?line=2") && factory.made.last().playing }
        // The new line starts from where the old one had reached, 9 000 ms.
        assertEquals(9_000L, factory.made.last().seekedTo)

        holder(screen, 0)!!.fullscreenButton.performClick()
        // Full screen receives the URL of the line that was switched to.
        assertTrue(handed((AppTesting.nextStarted("video/full") as VideoFullActivity).mVideoView).first!!.endsWith("20002.mp4?line=2"))
    }

    @Test
    fun countLimitedVideosStopAfterTodaysFreePlays() {
        // 20005, 20010 and 20015 are count-limited; the detail of 20005 is followed by 20006...
        val screen = detail("20005")
        waitFrames("20005 plays") { factory.made.lastOrNull()?.playing == true }
        waitFrames("feed after it") { screen.videoList.size == 11 }
        show(screen, 5)
        waitFrames("20010 plays") { factory.made.last().url!!.endsWith("20010.mp4") && factory.made.last().playing }
        // Waits until the day's count of recorded plays reaches FREE_PER_DAY. The set check below
        // shows that this is two, namely 20005 and 20010.
        waitFrames("counted") { PlayCounter.todayList().size == PlayCounter.FREE_PER_DAY }
        assertEquals(setOf("20005", "20010"), PlayCounter.todayList())
        val made = factory.made.size

        // Index 10 is 20015, the third count-limited video. It shows the unlock layer, and no
        // player is made for it.
        show(screen, 10)
        assertEquals("20015", screen.videoList[10].id)
        assertEquals(View.VISIBLE, holder(screen, 10)!!.unlockLayout.visibility)
        assertEquals(made, factory.made.size)

        // One already played today plays again.
        show(screen, 5)
        // Replaying 20010 makes exactly one new player, and that player plays.
        waitFrames("20010 again") { factory.made.size == made + 1 && factory.made.last().playing }
        assertEquals(View.GONE, holder(screen, 5)!!.unlockLayout.visibility)
    }

    @Test
    fun reportNeedsAReasonAndReachesTheServer() {
        val screen = openRoute("video/report?videoId=20003") as VideoReportActivity
        // Submitting with no reason chosen gives a toast and nothing is sent.
        screen.findViewById<View>(R.id.btn_submit)!!.performClick()
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast())

        (screen.findViewById<LinearLayout>(R.id.list)!!.getChildAt(3) as CheckBox).isChecked = true
        screen.findViewById<EditText>(R.id.txt_feedback)!!.setText("黑屏")
        screen.findViewById<View>(R.id.btn_submit)!!.performClick()
        // The screen finishes once the report has been sent.
        waitFrames("reported") { screen.isFinishing }
        assertEquals(mapOf("videoId" to "20003", "reason" to "无法播放", "content" to "黑屏"), (AppTesting.server.data["videoReports"] as List<*>).last())
    }

    @Test
    fun listRouteOpensThePageOfItsKind() {
        // A page value of tag opens the category screen. Without a page value, categoryId opens
        // the general list.
        assertTrue(openRoute("video/list?page=tag&tagId=2&title=标签") is VideoListCategoryActivity)
        val general = openRoute("video/list?categoryId=2&title=生活") as VideoListGeneralActivity
        val list = general.findViewById<RecyclerView>(R.id.rv_list2)!!
        waitFrames("general list") { list.shown.isNotEmpty() }
        // The general list must show exactly the items of its adapter.
        assertEquals(general.videoAdapter.items, list.shown)
    }

    @Test
    fun videoTabRouteShowsTheVideoTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        Router.open(main, Uri.parse("video/tab"))
        AppTesting.waitFor("video tab") { main.supportFragmentManager.findFragmentByTag("video")?.isHidden == false }
        // After the route, every fragment that is not hidden is the video tab.
        assertTrue(main.supportFragmentManager.fragments.filter { !it.isHidden }.all { it.tag == "video" })
    }

    @Test
    fun testPagePlaysItsUrl() {
        // The URL is encoded so that it passes as a single query value.
        val screen = openRoute("video/test?url=" + Uri.encode("http://example.invalid/a.mp4")) as TestDkActivity
        assertEquals("http://example.invalid/a.mp4", handed(screen.videoView).first)
        // The test page stays open after receiving its URL.
        assertFalse(screen.isFinishing)
    }
}
