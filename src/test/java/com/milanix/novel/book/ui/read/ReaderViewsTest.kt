/*
 * Exercises the reader views of BookReadActivity: scroll page-turn mode, the settings and theme
 * panels, auto reading and the font list. setUp sets book 1001's saved progress back to chapter 0,
 * position 0, clears the guide state and fixes system brightness at 128. reset runs after each
 * test and restores the progress, switches auto reading off, and puts back Simulation page turn,
 * the Day theme and the default font. ReaderSettings lives beyond a single test, which is why all
 * of it is restored. The helpers send touch drags and advance the main looper so layout passes
 * run.
 */
package com.milanix.novel.book.ui.read

import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendarel.Router
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.data.Font
import com.milanix.novel.book.ui.reader.data.ReaderTheme
import com.milanix.novel.book.ui.reader.util.PageTurnMode
import com.milanix.novel.book.ui.reader.view.GuideView
import com.milanix.novel.book.ui.reader.view.ScrollBodyView
import com.milanix.novel.book.ui.reader.view.ScrollReadView
import com.milanix.novel.book.ui.reader.view.TurnReadView
import com.bookdb.BookDbProvider
import com.milanix.novel.testing.AppTesting
import com.teltavik.dao.saveProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.settings.ReaderSettings
import com.zalratec.display.FontLoader
import com.zalratec.display.PageLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(AppTestRunner::class)
class ReaderViewsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Book 1001 is read from its first chapter in every test (other tests open it too). */
    private fun resetProgress() = runBlocking(Dispatchers.IO) {
        saveProgress(BookDbProvider.get(app).bookRepository(), "1001", 0, "第一章 下山", 0)
    }

    @Before
    fun setUp() {
        AppTesting.server
        resetProgress()
        GuideView.guideState = false
        // System brightness is fixed at 128 so every test starts from the same value.
        android.provider.Settings.System.putInt(app.contentResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS, 128)
    }

    @After
    fun reset() {
        resetProgress()
        ReaderSettings.autoRead.value = false
        ReaderSettings.updatePageTurn(PageTurnMode.Simulation)
        ReaderSettings.updatePageTheme(ReaderTheme.Day)
        ReaderSettings.setFont(Font.DEFAULT.fontName, Font.DEFAULT.regularName)
    }

    private fun openBook(bookId: String): BookReadActivity {
        Router.open(app, Uri.parse("book/read?bookId=$bookId"))
        val activity = AppTesting.nextStarted("reader") as BookReadActivity
        AppTesting.waitFor("first page") { activity.binding.readView.pageNumberView.text.contains("/") }
        return activity
    }

    private fun scrollBody(activity: BookReadActivity): ScrollBodyView {
        val page = activity.binding.readView as ScrollReadView
        // single() fails unless the scroll page holds exactly one ScrollBodyView child.
        return (0 until page.childCount).map { page.getChildAt(it) }.filterIsInstance<ScrollBodyView>().single()
    }

    /** Drags the finger up by [distance] pixels in small steps. */
    private fun dragUp(view: View, distance: Int) {
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        // The finger starts at y 2000 and each MOVE goes up 50 px with the event time advanced by
        // the same amount. For example, a distance of 120 sends 3 moves, 150 px in all.
        var y = 2000f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        var moved = 0
        while (moved < distance) {
            y -= 50f
            moved += 50
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + moved, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        // A CANCEL ends the gesture, then settle lets the resulting layout run.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10_000, MotionEvent.ACTION_CANCEL, x, y, 0))
        settle()
    }

    /** Lets the next frames run (layout after a change). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun openSettings(activity: BookReadActivity): View {
        activity.binding.bottomMenu.show()
        val menu = activity.binding.bottomMenu
        menu.findViewById<View>(R.id.settings_toggle)!!.performClick()
        return menu.findViewById(R.id.settings)!!
    }

    @Test
    fun scrollModeMovesThroughTheChapterAndIntoTheNext() {
        ReaderSettings.updatePageTurn(PageTurnMode.Scroll)
        val activity = openBook("1001")
        val page = activity.binding.readView as ScrollReadView
        val body = scrollBody(activity)
        // Waits until a second chapter is loaded so that scrolling can continue past the first.
        AppTesting.waitFor("next chapter loaded") { activity.bookViewModel.reader.chapters.size >= 2 }
        settle()
        assertTrue(body.height > 0)
        assertEquals("第一章 下山", page.titleView.text.toString())
        val count = page.pageNumberView.text.toString().substringAfter("/").toInt()
        // Dragging one screen height plus 50 px moves past the first screen, so the number reads
        // page 2.
        dragUp(body, body.height + 50)
        assertEquals("2/$count", page.pageNumberView.text.toString())
        // Up to 40 more drags of one screen each, made only while the title still shows the first
        // chapter.
        repeat(40) { if (page.titleView.text.toString() == "第一章 下山") dragUp(body, body.height) }
        AppTesting.waitFor("chapter 2") { page.titleView.text.toString() == "第二章 长街" }
    }

    @Test
    fun settingsPanelAppliesToTheOpenPage() {
        ReaderSettings.updateTextSize(16)
        val activity = openBook("1001")
        val settings = openSettings(activity)
        assertEquals(View.VISIBLE, settings.visibility)
        // The panel shows the current size, 16. A plus click raises it to 17 in typeset2 and in
        // the shared paint after conversion to pixels.
        assertEquals("16", settings.findViewById<TextView>(R.id.txt_text_size)!!.text.toString())
        val before = (activity.binding.readView as TurnReadView).content.layout
        settings.findViewById<View>(R.id.btn_text_plus)!!.performClick()
        assertEquals(17f, ReaderSettings.typeset2.textSize)
        AppTesting.waitFor("laid out again") { (activity.binding.readView as TurnReadView).content.layout !== before }
        assertEquals(com.res.ResourceUtils.toPixels(17f), PageLayout.paint.textSize)
        settings.findViewById<View>(R.id.btn_line_height3)!!.performClick()
        // The third line-height button sets the spacing to 1.8.
        assertEquals(1.8f, ReaderSettings.typeset2.lineSpacing)

        // the theme panel: night
        val menu = activity.binding.bottomMenu
        menu.findViewById<View>(R.id.theme_toggle)!!.performClick()
        // The fifth theme button inside set_them switches night mode on, and the page title takes
        // Night's colour.
        menu.findViewById<View>(R.id.set_them)!!.findViewById<View>(R.id.btn_theme5)!!.performClick()
        assertTrue(ReaderSettings.isNightMode)
        assertEquals(ReaderTheme.Night.pageContent, activity.binding.readView.titleView.currentTextColor)

        // page-turn mode scroll swaps the page view
        menu.findViewById<View>(R.id.settings_toggle)!!.performClick()
        // Page mode 4 is Scroll, which replaces the page view with a ScrollReadView. Mode 1 brings
        // back a TurnReadView.
        settings.findViewById<View>(R.id.btn_page_mode4)!!.performClick()
        assertEquals(PageTurnMode.Scroll, ReaderSettings.pageTurnMode)
        AppTesting.waitFor("scroll view") { activity.binding.readerView.getChildAt(0) is ScrollReadView }
        // and back: a new page view shows the page once it has been laid out
        settings.findViewById<View>(R.id.btn_page_mode1)!!.performClick()
        AppTesting.waitFor("turn view") { activity.binding.readerView.getChildAt(0) is TurnReadView }
        val turn = activity.binding.readerView.getChildAt(0) as TurnReadView
        // The new turn view shows the title only after it has been laid out, so the title is
        // polled.
        AppTesting.waitFor("page shown") { turn.titleView.text.toString() == "第一章 下山" }
    }

    @Test
    fun autoReadingScrollsByItself() {
        val activity = openBook("1001")
        val settings = openSettings(activity)
        settings.findViewById<View>(R.id.btn_auto_reading)!!.performClick()
        assertTrue(ReaderSettings.autoRead.value == true)
        // Turning auto reading on also switches the button text to "退出自动阅读".
        assertEquals("退出自动阅读", settings.findViewById<TextView>(R.id.btn_auto_reading)!!.text.toString())
        // auto reading runs on the scroll view and holds still while the menu is open
        AppTesting.waitFor("scroll view") { activity.binding.readerView.getChildAt(0) is ScrollReadView }
        val body = scrollBody(activity)
        settle()
        assertTrue(body.height > 0)
        activity.binding.bottomMenu.animateOut()
        // The menu is closed and autoPaused cleared directly, then the content is reloaded so auto
        // reading can run.
        activity.bookViewModel.reader.autoPaused = false
        (activity.binding.readView as ScrollReadView).reloadContent()
        val start = body.scrollY
        // Advances the main looper by 3 s. Then either the body has scrolled or the cursor has
        // moved to a later page, and the reading position is positive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(body.scrollY > start || activity.bookViewModel.reader.pageCursor.page > 0)
        assertTrue(activity.bookViewModel.reader.readingPosition > 0)
    }

    @Test
    fun fontListDownloadsAndAppliesAFont() {
        val activity = openBook("1001")
        openSettings(activity).findViewById<View>(R.id.btn_select_font)!!.performClick()
        // The always-true wait only lets the panel's queued work run.
        AppTesting.waitFor("throttle") { true }
        val panel = activity.binding.selectFont
        assertEquals(View.VISIBLE, panel.visibility)
        val list = panel.findViewById<RecyclerView>(R.id.rv_fonts)!!
        // the built-in font first, then the server's
        AppTesting.waitFor("fonts") { list.adapter!!.itemCount == 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 600)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping row 1 stores kaiti.ttf in FontLoader.fontDir and sets typeset2's font to it,
        // with "楷体" as the regular name.
        AppTesting.waitFor("font applied") { ReaderSettings.typeset2.font == "kaiti.ttf" }
        assertTrue(File(FontLoader.fontDir, "kaiti.ttf").exists())
        assertEquals("楷体", ReaderSettings.typeset2.fontRegularName)
        AppTesting.waitFor("selected in the list") {
            // Laid out again on each poll so the rebound row reflects its selected state.
            list.layout(0, 0, 600, 600)
            list.findViewHolderForAdapterPosition(1)?.itemView?.isSelected == true
        }
    }
}
