/*
 * Drives the movie detail screen under Robolectric with FakePlayer as the engine. It checks which
 * line URL, start position and speed reach the player, and how free, gold, VIP and pre-roll-ad
 * movies gate playback. It also covers the comment and report flows. Each test opens the screen
 * through open, which routes the real deep link and swaps the factory in before the activity
 * starts; the factory's made list then shows whether and how often playback began. The @Before
 * step resets the static VIP, comment-tip and remembered-line state, and tests that edit server
 * data or the mute flag restore it in finally.
 */
package com.milanix.novel.video

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.detail.MovieCommentFragment
import com.fendarel.Router
import com.milanix.novel.testing.AppTesting
import com.milanix.novel.video.ui.detail.MovieDetailActivity
import com.milanix.novel.video.ui.detail.MovieReportActivity
import com.milanix.novel.video.widget.component.XuAdStartView
import com.milanix.novel.video.widget.component.XuVodControlView
import com.prefs.LinePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import xyz.doikki.videoplayer.player.VideoView
import java.time.Duration

@RunWith(AppTestRunner::class)
class MovieDetailTest {
    /**
     * JUnit builds a new test instance for each test, so made starts empty in every test.
     */
    private val factory = FakePlayer.Factory()

    @Before
    fun server() {
        // Read only for its side effect; the value is unused here.
        AppTesting.server
        com.account.VipStatus.vipState.value = false
        com.account.VipStatus.showComment = false
        // With no remembered line the screen picks its default, which is l2 for movie 104 as the
        // first test expects.
        LinePreferences.lastLineId = ""
    }

    /** Opens `movie/detail` the way the app does and puts the test player engine into its VideoView. */
    private fun open(id: String): MovieDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        Router.open(app, Uri.parse("movie/detail?movieId=$id"))
        val intent = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(MovieDetailActivity::class.java, intent).create()
        // The VideoView exists only after create(), and the factory has to be in place before
        // start and resume, where playback can begin.
        controller.get().findViewById<VideoView>(R.id.video_view)!!.setPlayerFactory(factory)
        return controller.start().postCreate(null).resume().visible().get()
    }

    /**
     * Depth-first, pre-order search that returns the first view of the class, including root
     * itself, or null.
     */
    private fun <T : View> findOf(cls: Class<T>, root: View): T? {
        if (cls.isInstance(root)) return cls.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) findOf(cls, root.getChildAt(i))?.let { return it }
        return null
    }

    private inline fun <reified T : View> find(root: View): T? = findOf(T::class.java, root)

    /**
     * The cast keeps null when no dialog was shown, but throws if the latest dialog is not an
     * AlertDialog.
     */
    private fun latestDialog(): AlertDialog? = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun freeMovieHandsLineUrlPositionAndSpeedToPlayer() {
        val detail = open("104")
        // Playback starts only after the posted prepareAsync callbacks run, so this waits instead
        // of asserting at once.
        AppTesting.waitFor("playback") { factory.made.firstOrNull()?.playing == true }
        val first = factory.made[0]
        assertTrue(first.url!!.endsWith("media/movie/104/l2.m3u8"))

        // Another line keeps the position reached on the first one.
        first.position = 42_000L
        val vod = find<XuVodControlView>(detail.window.decorView)!!
        vod.chooseLine()
        // Item 0 of the line dialog is l1, the line not yet playing.
        latestDialog()!!.listView.performItemClick(null, 0, 0)
        AppTesting.waitFor("second line") { factory.made.size == 2 && factory.made[1].playing }
        val second = factory.made[1]
        assertTrue(second.url!!.endsWith("media/movie/104/l1.m3u8"))
        // The new engine is seeked to where the first one stopped: the 42,000 ms set above.
        assertEquals(42_000L, second.seekedTo)
        // The choice is remembered for later openings.
        assertEquals("l1", LinePreferences.lastLineId)

        val speeds = vod.speedContainer
        (0 until speeds.childCount).map { speeds.getChildAt(it) }.first { it.tag == 1.5F }.performClick()
        assertEquals(1.5F, second.givenSpeed)
        assertEquals("1.5x", vod.speedView!!.text.toString())
    }

    @Test
    fun afterTheCommentTipIsClosedAnotherLineStillPlays() {
        com.account.VipStatus.showComment = true
        val detail = open("104")
        AppTesting.settle()
        // While the comment tip shows, no engine is created at all.
        assertTrue(factory.made.isEmpty())
        detail.findViewById<View>(R.id.tip_close)!!.performClick()
        AppTesting.waitFor("playback") { factory.made.firstOrNull()?.playing == true }
        find<XuVodControlView>(detail.window.decorView)!!.chooseLine()
        latestDialog()!!.listView.performItemClick(null, 0, 0)
        AppTesting.waitFor("second line") { factory.made.size == 2 && factory.made[1].playing }
    }

    @Test
    fun goldMovieShowsUnlockDialogAndStaysLockedForUnpaidUser() {
        open("102")
        AppTesting.waitFor("unlock dialog") { latestDialog()?.isShowing == true }
        val dialog = latestDialog()!!
        assertEquals("30金币解锁", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The unpaid user is refused, and no player is ever built.
        AppTesting.waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "金币不足，请先充值" }
        assertTrue(factory.made.isEmpty())
    }

    @Test
    fun vipMovieIsLockedUntilTheUserIsVip() {
        open("103")
        AppTesting.waitFor("vip dialog") { latestDialog()?.isShowing == true }
        assertEquals("开通VIP，享受高清完整版", latestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(factory.made.isEmpty())

        // After becoming VIP, a fresh open of the same movie plays; the first activity is left as
        // it is.
        com.account.VipStatus.vipState.value = true
        open("103")
        AppTesting.waitFor("vip playback") { factory.made.firstOrNull()?.playing == true }
    }

    @Test
    fun preRollAdShowsThenPlays() {
        val detail = open("101")
        val ad = find<XuAdStartView>(detail.window.decorView)!!
        AppTesting.waitFor("ad countdown") { ad.visibility == View.VISIBLE && ad.countView.text.isNotEmpty() }
        // The close button stays hidden during the countdown.
        assertEquals(View.GONE, ad.closeView.visibility)
        assertTrue(factory.made.isEmpty())
        // Advances the main looper's clock by six seconds, so the countdown's posted steps run to
        // the end without real waiting.
        shadowOf(detail.mainLooper).idleFor(Duration.ofSeconds(6))
        AppTesting.waitFor("playback after ad") { factory.made.firstOrNull()?.playing == true }
        assertEquals(View.GONE, ad.visibility)
    }

    @Test
    fun aPreRollAdWithNoImageItemIsSkippedAndTheMoviePlays() {
        val movie = (AppTesting.server.data["movies"] as List<*>).first { (it as Map<*, *>)["id"] == "101" } as Map<*, *>
        // Blanks the first ad item's image in the shared server data; resetData in finally
        // restores it for other tests.
        @Suppress("UNCHECKED_CAST") ((movie["startAd"] as Map<*, *>)["items"] as MutableList<MutableMap<String, Any?>>)[0]["image"] = ""
        try {
            val detail = open("101")
            AppTesting.waitFor("playback") { factory.made.firstOrNull()?.playing == true }
            assertEquals(View.GONE, find<XuAdStartView>(detail.window.decorView)!!.visibility)
        } finally {
            AppTesting.resetData("movie")
        }
    }

    @Test
    fun commentsPostReplyLikeDelete() {
        val detail = open("101")
        detail.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        AppTesting.waitFor("comment tab") { detail.supportFragmentManager.fragments.any { it is MovieCommentFragment && it.isResumed } }
        val tab = detail.supportFragmentManager.fragments.first { it is MovieCommentFragment } as MovieCommentFragment
        AppTesting.waitFor("comments") { tab.comments.isNotEmpty() }
        val view = tab.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rv_comments)!!
        val input = view.findViewById<EditText>(R.id.et_comment)!!

        // An empty comment is refused as on the movie comments screen.
        val before = (AppTesting.server.data["movieComments"] as List<*>).size
        input.setText(" ")
        view.findViewById<View>(R.id.btn_send)!!.performClick()
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast())
        // Lets any request the send might have made finish before checking that the server list
        // did not grow.
        AppTesting.settle()
        assertEquals(before, (AppTesting.server.data["movieComments"] as List<*>).size)

        input.setText("新评论")
        view.findViewById<View>(R.id.btn_send)!!.performClick()
        AppTesting.waitFor("posted") { tab.comments.firstOrNull()?.content == "新评论" }

        fun row(i: Int): com.milanix.novel.video.ui.comment.CommentItemView {
            // Without measure and layout the RecyclerView has no holders and
            // findViewHolderForAdapterPosition returns null; a 1000x3000 px area holds the rows
            // used here.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 3000)
            return list.findViewHolderForAdapterPosition(i)!!.itemView as com.milanix.novel.video.ui.comment.CommentItemView
        }
        row(0).binding.btnLike.performClick()
        // Both the selected state and the count text "1" have to update.
        AppTesting.waitFor("liked") { row(0).binding.btnLike.isSelected && row(0).binding.btnLike.text.toString() == "1" }

        // Tapping a comment replies to it.
        row(1).binding.lytAvatar.performClick()
        input.setText("回复一下")
        view.findViewById<View>(R.id.btn_send)!!.performClick()
        AppTesting.waitFor("replied") { tab.comments[1].replies.any { it.content == "回复一下" } }

        // Row 1 shows no delete button, while row 0, the comment posted above, has one.
        assertEquals(View.GONE, row(1).binding.btnDelete.visibility)
        row(0).binding.btnDelete.performClick()
        // Deletion goes through only after the confirmation dialog's positive button.
        latestDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTesting.waitFor("deleted") { tab.comments.none { it.content == "新评论" } }
    }

    @Test
    fun mutedStartShowsTheMuteBarAndItsButtonUnmutes() {
        // This is a static flag; finally resets it so other tests start unmuted.
        com.account.VipStatus.muted = true
        try {
            val detail = open("104")
            AppTesting.waitFor("playback") { factory.made.firstOrNull()?.playing == true }
            val bar = detail.findViewById<View>(R.id.mute_bar)!!
            AppTesting.waitFor("mute bar") { bar.visibility == View.VISIBLE }
            // A muted start means setVolume was given 0.
            assertEquals(0f, factory.made[0].volume)
            detail.findViewById<View>(R.id.unmute_button)!!.performClick()
            assertEquals(View.GONE, bar.visibility)
            assertEquals(1f, factory.made[0].volume)
        } finally {
            com.account.VipStatus.muted = false
        }
    }

    @Test
    fun reportRouteSendsThePickedReasonsAndTheText() {
        Router.open(RuntimeEnvironment.getApplication(), Uri.parse("movie/report?movieId=101"))
        val report = AppTesting.nextStarted("movie report") as MovieReportActivity
        val reasons = report.findViewById<RecyclerView>(R.id.list)!!.apply { measure(0, 0); layout(0, 0, 1080, 1000) }
        val submit = report.findViewById<TextView>(R.id.btn_submit)!!
        submit.performClick()
        // Submitting with no reason picked is refused.
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast())
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        reasons.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        report.findViewById<EditText>(R.id.txt_feedback)!!.setText("两条线路都没声音")
        // The counter shows the 8 characters of the text against a 200 limit.
        assertEquals("8/200", report.findViewById<TextView>(R.id.txt_count)!!.text.toString())

        submit.performClick()
        AppTesting.waitFor("sent") { report.isFinishing }
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // Reasons 0 and 2 are joined by a comma in list order, and the report checked is the last
        // one the server stored.
        assertEquals(mapOf("movieId" to "101", "reason" to "无法播放,声音异常", "content" to "两条线路都没声音"),
            (AppTesting.server.data["movieReports"] as List<*>).last())
    }
}
