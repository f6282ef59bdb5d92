/*
 * Runs BookReadActivity end to end under Robolectric against the stub server. Books 1001 and 1002
 * are opened through the "book/read" route. Pages are turned with synthetic taps and menu buttons
 * are clicked directly. Results are checked in the page views, the stored read record, the stub
 * server's data, or the next started activity. setUp gives every test the same start: the stub
 * server, the guide state cleared, and a battery level. Tests that change global settings or
 * server data set them back before they end.
 */
package com.milanix.novel.book.ui.read

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.core.ConfigStore
import com.fendarel.Router
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.view.GuideView
import com.milanix.novel.testing.AppTesting
import com.milanix.novel.user.UserTesting
import com.readersettings.ReadTimeStore
import com.settings.ReaderSettings
import com.milanix.novel.book.ui.reader.data.NovelChapter
import com.milanix.novel.book.ui.reader.view.CatalogView
import com.teltavik.dao.download
import com.teltavik.dao.readRecord
import com.zenlavia.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubserver.NovelServer

@RunWith(AppTestRunner::class)
class BookReadActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTesting.server
        // Cleared before any reader opens, so each test starts from the same guide state.
        GuideView.guideState = false
        // A sticky ACTION_BATTERY_CHANGED intent with level 80 of scale 100 is what the page's
        // battery text reflects, giving the "80%" asserted later.
        app.sendStickyBroadcast(android.content.Intent(android.content.Intent.ACTION_BATTERY_CHANGED)
            .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100))
    }

    /** Opens the book through the app's route and waits for its first page. */
    private fun openBook(bookId: String): BookReadActivity {
        Router.open(app, Uri.parse("book/read?bookId=$bookId"))
        val activity = AppTesting.nextStarted("reader") as BookReadActivity
        // The page number reads "current/total" only once a page has been laid out, so a slash
        // marks the first page as shown.
        AppTesting.waitFor("first page") { activity.binding.readView.pageNumberView.text.contains("/") }
        return activity
    }

    private fun tap(view: View, x: Float) {
        // Sends DOWN, then UP 50 ms later, at the vertical middle. The x position picks the zone:
        // these tests use 0.9 of the width to go forward, 0.1 to go back and the middle to open
        // the menu. The always-true waitFor only lets queued main-thread work run.
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppTesting.waitFor("tap") { true }
    }

    /**
     * Reads the record through the same repository the activity's reader holds, blocking on
     * Dispatchers.IO; the result is null when the book has no record.
     */
    private fun record(activity: BookReadActivity, bookId: String) =
        runBlocking(Dispatchers.IO) { readRecord(activity.bookViewModel.reader.repository, bookId) }

    @Test
    fun readingShowsChapterTitleAndPagesAndTurnsIntoTheNextChapter() {
        val activity = openBook("1001")
        val page = activity.binding.readView as com.milanix.novel.book.ui.reader.view.TurnReadView
        assertEquals("第一章 下山", page.titleView.text.toString())
        // The total is taken from after the slash, so "1/7" gives 7 and the test holds for any
        // pagination.
        val count = page.pageNumberView.text.toString().substringAfter("/").toInt()
        assertEquals("1/$count", page.pageNumberView.text.toString())
        assertTrue(page.timeView.text.matches(Regex("\\d\\d:\\d\\d")))
        assertEquals("80%", page.batteryView.text.toString())
        assertTrue(page.content.layout!!.text.isNotEmpty())

        tap(page, page.width * 0.9f)
        assertEquals("2/$count", page.pageNumberView.text.toString())
        // Starting from page 2, count - 2 taps reach the last page and one more enters chapter 2.
        // With count 7 that is 6 taps: 5 to reach page 7, the sixth to reach chapter 2 page 1.
        repeat(count - 1) { tap(page, page.width * 0.9f) }
        AppTesting.waitFor("chapter 2") { page.titleView.text.toString() == "第二章 长街" }
        assertTrue(page.pageNumberView.text.startsWith("1/"))
        // A tap on the left edge of chapter 2's first page returns to chapter 1's last page, so
        // the number reads count/count.
        tap(page, page.width * 0.1f)
        assertEquals("第一章 下山", page.titleView.text.toString())
        assertEquals("$count/$count", page.pageNumberView.text.toString())
    }

    @Test
    fun menuJumpsChaptersListsTheCatalogAndKeepsTheBookInTheLibrary() {
        val activity = openBook("1002")
        val page = activity.binding.readView as com.milanix.novel.book.ui.reader.view.TurnReadView
        // A tap in the middle of the page opens the bottom menu instead of turning.
        tap(page, page.width / 2f)
        val menu = activity.binding.bottomMenu
        assertEquals(View.VISIBLE, menu.visibility)

        menu.findViewById<View>(R.id.btn_next_chapter)!!.performClick()
        AppTesting.waitFor("next chapter") { page.titleView.text.toString() == "第二章 归途" }
        menu.findViewById<View>(R.id.btn_prev_chapter)!!.performClick()
        AppTesting.waitFor("previous chapter") { page.titleView.text.toString() == "第一章 灯火" }

        // the catalog lists the chapters the library keeps for the book
        menu.findViewById<View>(R.id.catalog_toggle)!!.performClick()
        val catalog = menu.findViewById<CatalogView>(R.id.catalog)!!
        assertEquals(View.VISIBLE, catalog.visibility)
        // Child 1 of the catalog is the chapter list; child 0 is the title that is tapped later to
        // load the catalog again.
        val chapters = catalog.getChildAt(1) as RecyclerView
        AppTesting.waitFor("catalog") { chapters.adapter!!.itemCount == 2 }
        // The catalog is given a 600 px square layout so its rows get view holders that row() can
        // read.
        catalog.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        catalog.layout(0, 0, 600, 600)
        fun row(i: Int) = (chapters.findViewHolderForAdapterPosition(i)!!.itemView as TextView)
        assertEquals("第二章 归途", row(1).text.toString())
        row(1).performClick()
        AppTesting.waitFor("catalog jump") { page.titleView.text.toString() == "第二章 归途" }
        // a chapter kept for reading offline is marked once the catalog is loaded again (a tap on its title)
        val repository = activity.bookViewModel.reader.repository
        // Stores text for chapter "1002-1", the row at position 0 in this catalog, so after a
        // reload that row gains the "  已下载" suffix.
        runBlocking(Dispatchers.IO) { download(repository, listOf(NovelChapter(id = "1002-1", content = "正文"))) }
        catalog.getChildAt(0).performClick()
        AppTesting.waitFor("downloaded mark") {
            // Laid out again on each poll so the rows rebound after the reload have view holders.
            chapters.layout(0, 0, 600, 556)
            row(0).text.toString() == "第一章 灯火  已下载"
        }
        assertEquals("第二章 归途", row(1).text.toString())

        menu.findViewById<View>(R.id.btn_favor)!!.performClick()
        // The favour click is stored asynchronously, so the record is polled until isFavor turns
        // true.
        AppTesting.waitFor("in library") { record(activity, "1002")?.isFavor == true }
        // a book in the library is left without asking
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun menuDownloadStoresEveryChapterThatThenReadsFromTheLibrary() {
        val activity = openBook("1001")
        val menu = activity.binding.bottomMenu
        // The menu is shown directly here instead of through a middle tap.
        menu.show()
        val download = menu.findViewById<View>(R.id.btn_download)!!
        // The download button is polled until it becomes visible rather than checked once.
        AppTesting.waitFor("download offered") { download.visibility == View.VISIBLE }
        download.performClick()
        // Right after the click, txt_download is visible while chapters are being stored.
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.txt_download)!!.visibility)
        // The button disappears once every chapter is stored.
        AppTesting.waitFor("every chapter stored") { download.visibility == View.GONE }
        val stored = runBlocking(Dispatchers.IO) { activity.bookViewModel.reader.repository.firstOrNull("1001") }
        // The stored chapters are read back through firstOrNull. Book 1001 has three, each marked
        // downloaded.
        assertEquals(listOf(true, true, true), stored.map { it.isDownloaded })

        // the server's texts change: the book opened again reads the stored ones and offers no download
        @Suppress("UNCHECKED_CAST")
        val texts = AppTesting.server.data["readerTexts"] as MutableMap<String, Any?>
        texts.keys.filter { "/1001/" in it }.forEach { texts[it] = "服务器上改过的正文" }
        try {
            val again = openBook("1001")
            // The reopened page still shows stored text containing "夜色渐深", not the replaced server
            // text.
            assertTrue((again.binding.readView as com.milanix.novel.book.ui.reader.view.TurnReadView).content.layout!!.text.contains("夜色渐深"))
            again.binding.bottomMenu.show()
            AppTesting.waitFor("no download") { again.binding.bottomMenu.findViewById<View>(R.id.btn_download)!!.visibility == View.GONE }
        } finally {
            // In finally, so the stub reader data is restored even when an assertion fails.
            AppTesting.resetData("reader")
        }
    }

    @Test
    fun menuShowsTodaysReadingTime() {
        // Today's date with 5 * 60_000 = 300000 ms is stored before opening, so the menu reports 5
        // minutes.
        ReadTimeStore.novelReadDate = Logger.todayDate()
        ReadTimeStore.novelReadTime = 5 * 60_000L
        val menu = openBook("1002").binding.bottomMenu
        menu.show()
        val time = menu.findViewById<TextView>(R.id.txt_time)!!
        // Cleared before the assertions so a failing check does not leave 5 minutes of reading
        // time for later tests. The menu was already shown above.
        ReadTimeStore.novelReadTime = 0
        assertEquals(View.VISIBLE, time.visibility)
        assertEquals("今日已读 5 分钟", time.text.toString())
    }

    @Test
    fun menuShareOpensTheInvitePage() {
        val menu = openBook("1002").binding.bottomMenu
        menu.show()
        menu.findViewById<View>(R.id.btn_share)!!.performClick()
        assertTrue(AppTesting.nextStarted("invite") is com.milanix.novel.user.ui.InviteActivity)
    }

    @Test
    fun pastTheLastPageOfTheLastChapterTheEndPageOpens() {
        val activity = openBook("1002")
        val page = activity.binding.readView as com.milanix.novel.book.ui.reader.view.TurnReadView
        // The menu is shown to reach the next-chapter button, then hidden again with animateOut
        // before the page taps.
        activity.binding.bottomMenu.show()
        activity.binding.bottomMenu.findViewById<View>(R.id.btn_next_chapter)!!.performClick()
        AppTesting.waitFor("last chapter") { page.titleView.text.toString() == "第二章 归途" }
        activity.binding.bottomMenu.animateOut()
        val count = page.pageNumberView.text.toString().substringAfter("/").toInt()
        // From page 1 of the last chapter, count - 1 taps reach its last page and one more goes
        // past it. That opens BookEndActivity with bookId 1002 and finishes the reader.
        repeat(count) { tap(page, page.width * 0.9f) }
        val end = AppTesting.nextStarted("end page")
        assertTrue(end is BookEndActivity)
        assertEquals("1002", end.intent.getStringExtra("bookId"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theBookReadShowsUnderItsNameInTheHistory() {
        openBook("1002")
        Router.open(app, Uri.parse("history"))
        // Routes to the history page, whose list is found by id R.id.list.
        val list = AppTesting.nextStarted("history").findViewById<RecyclerView>(R.id.list)!!
        AppTesting.waitFor("history rows") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 2000)
        // Each child of the history list is read as a TextView row.
        val rows = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        // the name as the detail gives it, then the chapter where reading stands
        assertTrue(rows.toString(), rows.any { it.startsWith("星海归途  第") })
    }

    @Test
    fun tappingThePageTitleGoesBack() {
        val activity = openBook("1001")
        activity.binding.readView.titleView.performClick()
        // as back does: it leaves, or first asks to add a book that is not in the library
        assertTrue(activity.isFinishing || (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true)
    }

    @Test
    fun backFromABookNotInTheLibraryAsksToAddIt() {
        val activity = openBook("1001")
        activity.onBackPressed()
        // The cast fails if back showed no AlertDialog, which would mean the book was treated as
        // already in the library.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The positive button leaves the page and adds the book to the library; both are checked
        // by polling.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTesting.waitFor("left") { activity.isFinishing }
        AppTesting.waitFor("added") { record(activity, "1001")?.isFavor == true }
        // opened again, the reader knows from the library that the book is in it
        val again = openBook("1001")
        again.onBackPressed()
        assertTrue(again.isFinishing)
    }

    @Test
    fun settingsChangeTheOpenPageAtOnce() {
        // Size 16 is set before opening so the first layout differs from the later size 28.
        ReaderSettings.updateTextSize(16)
        val activity = openBook("1001")
        val page = activity.binding.readView as com.milanix.novel.book.ui.reader.view.TurnReadView
        val before = page.content.layout
        ReaderSettings.updateTextSize(28)
        // An identity comparison: a different layout object means the page was laid out again.
        AppTesting.waitFor("laid out again") { page.content.layout !== before }
        // The paint size must equal 28 converted by ResourceUtils.toPixels.
        assertEquals(com.res.ResourceUtils.toPixels(28f), page.content.layout!!.paint.textSize)
        ReaderSettings.updatePageTheme(com.milanix.novel.book.ui.reader.data.ReaderTheme.Night)
        // The theme change reaches the page title's colour without waiting.
        assertEquals(com.milanix.novel.book.ui.reader.data.ReaderTheme.Night.pageContent, page.titleView.currentTextColor)
        ReaderSettings.updateBrightness(0.5f)
        // Brightness 0.5 goes straight into the window attributes.
        assertEquals(0.5f, activity.window.attributes.screenBrightness)
        // Day is restored so later tests start from the same theme.
        ReaderSettings.updatePageTheme(com.milanix.novel.book.ui.reader.data.ReaderTheme.Day)
    }

    @Test
    fun reopeningTheBookStartsWhereReadingStopped() {
        val first = openBook("1002")
        first.binding.bottomMenu.show()
        first.binding.bottomMenu.findViewById<View>(R.id.btn_next_chapter)!!.performClick()
        AppTesting.waitFor("chapter 2") { first.binding.readView.titleView.text.toString() == "第二章 归途" }
        // The test waits until index 1 is saved before finishing, so the reopened activity reads
        // chapter 2.
        AppTesting.waitFor("saved") { record(first, "1002")?.currentChapterIndex == 1 }
        first.finish()

        val again = openBook("1002")
        assertEquals("第二章 归途", again.binding.readView.titleView.text.toString())
    }

    @Test
    fun readingPastTheConfiguredMinutesRequestsTheRewardOnce() {
        // With the reward minutes set to "0", the reward is due as soon as reading starts. The key
        // is removed further down.
        ConfigStore.values["readRewardMinutes"] = "0"
        UserTesting.resetServer()
        // The user's gold and the counter under key "200" in readerRewards are read before the
        // activity starts, as baselines.
        val gold = (NovelServer.Json.map(AppTesting.server.data["userMe"])["gold"] as Number).toLong()
        val rewards = NovelServer.Json.map(AppTesting.server.data["readerRewards"])
        val before = (rewards["200"] as Number).toLong()
        val intent = android.content.Intent(app, BookReadActivity::class.java).putExtra("bookId", "1001")
        // Built with Robolectric.buildActivity instead of the Router so the controller can pause
        // the activity later.
        val controller = Robolectric.buildActivity(BookReadActivity::class.java, intent).setup()
        val activity = controller.get()
        AppTesting.waitFor("reward") { (rewards["200"] as Number).toLong() == before + 1 }
        // the account has the reward: 我的金币 shows it
        val mine = UserTesting.openMine().second.findViewById<TextView>(R.id.gold)!!
        // The mine page must show the gold plus 50, for example 100 becomes "金币：150".
        AppTesting.waitFor("gold with the reward") { mine.text.toString() == "金币：${gold + 50}" }
        // A second check must not request the reward again: the counter stays at before + 1.
        activity.checkReadTime()
        AppTesting.waitFor("no second reward") { true }
        assertEquals(before + 1, (rewards["200"] as Number).toLong())
        ConfigStore.values.remove("readRewardMinutes")

        ReadTimeStore.novelReadTime = 0
        // Reading is set to have started 5000 ms ago. The pause then adds at least that much to
        // novelReadTime and stamps today's date.
        activity.startTimeMs = System.currentTimeMillis() - 5000
        controller.pause()
        assertTrue(ReadTimeStore.novelReadTime >= 5000)
        assertEquals(Logger.todayDate(), ReadTimeStore.novelReadDate)
    }

    @Test
    fun screenOnTimeFollowsTheChosenIndex() {
        // Each lock-screen index maps to timeLimitMs. Index 0 gives 0, 1 gives -1, 2 gives 900000
        // ms, 3 gives 1800000 ms and 4 gives 3600000 ms. The keep-screen-on flag is expected for
        // every index except 0.
        val expected = listOf(0L, -1L, 15 * 60_000L, 30 * 60_000L, 60 * 60_000L)
        for ((index, ms) in expected.withIndex()) {
            ReaderSettings.updateLockScreen(index)
            val intent = android.content.Intent(app, BookReadActivity::class.java).putExtra("bookId", "1001")
            val activity = Robolectric.buildActivity(BookReadActivity::class.java, intent).setup().get()
            assertEquals(ms, activity.timeLimitMs)
            val keepOn = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
            assertEquals(ms != 0L, keepOn)
        }
        // Index 0 is set back so later tests see the screen-on time unchanged.
        ReaderSettings.updateLockScreen(0)
    }
}
