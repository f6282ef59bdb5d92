/*
 * The reader's page view for the page-turning modes. A gesture detector maps taps and flings
 * either to turn or to a menu toggle event. turn asks the shared ReaderViewModel to move and, in
 * slide mode, animates the text in. showPage draws through the base view and then hands the page
 * to the text view. Theme changes are followed only while the view is attached to a window.
 */
package com.milanix.novel.book.ui.reader.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.milanix.novel.book.ui.reader.data.ReadingPage
import com.milanix.novel.book.ui.reader.util.PageTurnMode
import com.pager.PageDirection
import com.zalratec.ReaderViewModel

/**
 * The page-by-page read view (simulation and slide modes): one page of text; a tap on the left
 * or right third or a swipe turns the page, a tap in the middle toggles the menu.
 */
@SuppressLint("ClickableViewAccessibility", "ViewConstructor")
class TurnReadView(context: Context, attrs: AttributeSet?) : PageView(context, attrs) {
    private val reader get() = ViewModelProvider(context as ComponentActivity)[ReaderViewModel::class.java]
    val content = TextContentView(context, null)
    var pageTurnMode = PageTurnMode.Simulation

    /** Shows the reader's current page again. */
    inner class PageTurner {
        fun refresh() = showPage(reader.pageCursor.getPage(0))
    }

    val pageTurner = PageTurner()

    init {
        initLayout(content)
        val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on down keeps the gesture, so the detector can report the later tap
            // or fling.
            override fun onDown(e: MotionEvent) = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                when {
                    // On a 1080 px wide view, a tap below 360 goes back, one above 720 goes
                    // forward, and one in between posts a new object so observers of the menu
                    // event see every toggle.
                    e.x < width / 3f -> turn(PageDirection.Prev)
                    e.x > width * 2 / 3f -> turn(PageDirection.Next)
                    else -> reader.menuToggleEvent.value = Any()
                }
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Only the sign of the horizontal speed counts: negative goes to the next page,
                // and anything else, including 0 from a purely vertical fling, goes back.
                turn(if (velocityX < 0) PageDirection.Next else PageDirection.Prev)
                return true
            }
        })
        setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }

    /** Turns a page; slide mode moves the text in from the side it comes from. */
    fun turn(direction: PageDirection) {
        // If the view model refuses the turn, nothing moves or animates.
        if (!reader.turnPage(direction)) return
        if (pageTurnMode == PageTurnMode.Slide) {
            // The text starts one view width off to the right for Next, or to the left for Prev,
            // and slides back to 0 in 200 ms.
            content.translationX = if (direction == PageDirection.Next) width.toFloat() else -width.toFloat()
            content.animate().translationX(0f).setDuration(200).start()
        }
    }

    private val themeObserver = androidx.lifecycle.Observer<com.milanix.novel.book.ui.reader.data.ReaderTheme> {
        setTheme(it)
        content.invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so only the removal on detach ends it.
        com.settings.ReaderSettings.themeFlow.observeForever(themeObserver)
    }

    override fun onDetachedFromWindow() {
        com.settings.ReaderSettings.themeFlow.removeObserver(themeObserver)
        super.onDetachedFromWindow()
    }

    override fun showPage(page: ReadingPage?) {
        // The base view draws first, then the text view gets the same page, which may be null.
        super.showPage(page)
        content.setPage(page)
    }

    fun showChapter(chapter: ReaderViewModel.ChapterPages) {
        titleView.text = chapter.title
    }
}
