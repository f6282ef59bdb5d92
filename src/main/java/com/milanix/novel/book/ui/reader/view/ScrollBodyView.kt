/*
 * Scrolls continuously through five stacked page slots (previous, current and three next), drawn
 * one below another with scrollY 0 at the top of the current slot. Finger drags go through
 * scrollByDelta, which clamps to the bounds computed in onMeasure. When the scroll leaves the
 * current page, it turns the page in ReaderViewModel and shifts scrollY so the same content stays
 * on screen. refreshPages reloads every slot and requests layout, which recomputes those bounds.
 * One ValueAnimator serves both auto-reading (linear) and flings (decelerating), and autoScroll
 * checks the interpolator type to decide what to cancel.
 */
package com.milanix.novel.book.ui.reader.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import com.animation.AnimatorCallback
import com.milanix.novel.book.ui.reader.data.ReadingPage
import com.display.toPixels
import com.events.FlowPreviews
import com.zenlavia.Logger
import com.pager.PageDirection
import com.zalratec.ReaderViewModel
import com.settings.ReaderSettings as ReaderSettings2
import com.ui.callbacks.AdvertViewPool
import com.ui.callbacks.PageSlot
import com.ui.callbacks.ScrollAnimationListener
import com.ui.callbacks.ScrollAnimatorListener
import com.ui.callbacks.ScrollSettings
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign

class ScrollBodyView(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    private val reader: ReaderViewModel by ViewModelLazy(
        ReaderViewModel::class,
        { (this.context as ComponentActivity).viewModelStore },
        { (this.context as ComponentActivity).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )
    /**
     * Raw screen Y of the last move that was acted on; animateScroll resets it to 0.
     */
    private var lastTouchY = 0f
    private val velocityTracker = VelocityTracker.obtain()

    // state
    private var touching = false
    /**
     * Set once a move passes the 5-pixel threshold. It is cleared on down and on up, and when the
     * scroll hits an end with no page beyond it.
     */
    private var overscrolling = false
    /**
     * Speed level of the running auto-scroll, compared with the setting to detect a change of
     * speed.
     */
    private var autoSpeedLevel = 0

    // views
    private val spacer = ScrollSettings(10)
    private val measureParams: AdvertViewPool = AdvertViewPool(this)
    /**
     * Slots are built on first use. Each gets its offset, from -1 to 3, plus the shared reader,
     * measureParams and spacer.
     */
    private val prevPageView: Lazy<PageSlot> = lazy { createSlotMinus1(this) }
    private val currPageView: Lazy<PageSlot> = lazy { createSlot0(this) }
    private val nextPageView1: Lazy<PageSlot> = lazy { createSlot1(this) }
    private val nextPageView2: Lazy<PageSlot> = lazy { createSlot2(this) }
    private val nextPageView3: Lazy<PageSlot> = lazy { createSlot3(this) }
    private val prev1: PageSlot get() = prevPageView.value
    private val curr: PageSlot get() = currPageView.value
    private val next1: PageSlot get() = nextPageView1.value
    private val next2: PageSlot get() = nextPageView2.value
    private val next3: PageSlot get() = nextPageView3.value
    /**
     * Starts as 0..1, but animateScroll replaces the values with 0..distance before each start.
     */
    private val scrollAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = LinearInterpolator()
        val lastScrollValue = kotlin.jvm.internal.Ref.FloatRef()
        addUpdateListener(ScrollAnimationListener(this@ScrollBodyView, lastScrollValue, this))
        addListener(ScrollAnimatorListener())
        addListener(AnimatorCallback(this@ScrollBodyView))
    }
    /**
     * In scrollY terms, topBound is minus the previous slot's height, and bottomBound is the end
     * of next3 minus this view's height.
     */
    private var topBound = 0
    private var bottomBound = 0
    private var nextPageScrollTop = 0

    init {
        isClickable = true
        setWillNotDraw(false)
    }

    /**
     * Example with prev 800, curr 1000 and nextPageScrollTop 1000: at scrollY 990, dy 30 gives
     * target 1020. That turns to the next page and scrolls to 20, as long as 1020 does not exceed
     * bottomBound.
     */
    fun scrollByDelta(dy: Float) {
        var targetScrollY = scrollY + dy.toInt()
        // Past the top the scroll is pinned at topBound. The drag ends only if it is a drag and
        // there is no previous page; otherwise dragging continues against the bound.
        if (targetScrollY < topBound) {
            Logger.log("到顶了 $targetScrollY < $topBound")
            scrollTo(0, topBound)
            //拖拽中并且没有上一页了
            if (overscrolling && !reader.hasPrevPage()) {
                Logger.log("没有上一页了")
                FlowPreviews.FlowPreview(reader.noPrevPageEvent)
                touching = false
                overscrolling = false
                return
            }
        } else if (targetScrollY > bottomBound) {
            Logger.log("到底了  $targetScrollY > $bottomBound")
            scrollTo(0, bottomBound)
            //拖拽中并且没有下一页了
            if (overscrolling) {
                // "No next page" means the cursor's chapterIndex has reached chapterCount and the
                // slot at offset 2 has no page.
                if (reader.pageCursor.chapterIndex >= reader.pageCursor.chapterCount && reader.pageCursor.getPage(2) == null) {
                    Logger.log("没有下一页了")
                    FlowPreviews.FlowPreview(reader.noNextPageEvent)
                    touching = false
                    overscrolling = false
                    return
                }
            }
        } else {
            when {
                // Between topBound and 0 the previous page becomes current. With topBound -800 and
                // target -50, the new scrollY is 750, which is 50 above the end of the new current
                // page.
                targetScrollY < 0 -> {
                    // 上一页
                    Logger.log("上一页")
                    reader.turnPage(PageDirection.Prev)
                    scrollTo(0, targetScrollY - topBound)
                    // Slots are refreshed after the position is shifted, and the layout this
                    // requests recomputes the bounds for the new neighbours.
                    refreshPages()
                }

                targetScrollY > nextPageScrollTop -> {
                    //下一页
                    Logger.log("下一页 scrollNextTop = $nextPageScrollTop")
                    reader.turnPage(PageDirection.Next)
                    scrollTo(0, targetScrollY - nextPageScrollTop)
                    refreshPages()
                }

                else -> {
                    // 正常
                    scrollTo(0, targetScrollY)
                }
            }
        }
    }

    /**
     * autoScroll runs first so auto-reading is started, stopped or kept for the new state.
     * requestLayout then leads to onMeasure, which resets the bounds from the new slot heights.
     */
    fun refreshPages() {
        autoScroll()
        prev1.refresh()
        curr.refresh()
        next1.refresh()
        next2.refresh()
        next3.refresh()
        requestLayout()
    }

    fun animateScroll(duration: Long, distance: Float) {
        // speed is only logged.
        val speed = distance / duration
        Logger.log("animate($distance, $duration) => ${speed} ")
        lastTouchY = 0f
        val animator = scrollAnimator
        // A running animation is cancelled before its values change, so only one scroll animation
        // runs at a time.
        if (animator.isRunning) animator.cancel()
        animator.apply {
            this.duration = duration
            setFloatValues(0f, distance)
        }
        animator.start()
    }

    /**
     * Checks are made in order: auto-reading off, then paused, then touching, then at the bottom,
     * then already running at the current speed. Only if all pass is a new linear animation
     * started.
     */
    fun autoScroll() {
        val animator = scrollAnimator
        if (!reader.autoReading) {
            // With auto-reading off, only a linear (auto) animation is cancelled, so a
            // decelerating fling keeps running.
            if (!animator.isRunning || animator.interpolator !is LinearInterpolator) {
                Logger.log("auto ==> stopped")
                return
            }
            animator.cancel()
            Logger.log("auto ==> stop")
            return
        }
        if (reader.autoPaused) {
            if (animator.isRunning) {
                animator.cancel()
                Logger.log("auto ==> pause")
                return
            }
            Logger.log("auto ==> paused")
            return
        }
        if (touching) {
            if (animator.isRunning) {
                animator.cancel()
                Logger.log("auto ==> touch")
                return
            }
            Logger.log("auto ==> down")
            return
        }
        if (scrollY >= bottomBound) {
            Logger.log("auto ==> bottom reached")
            return
        }
        val settings = animator.isRunning
        // The !! throws if the speed setting has no value.
        if (settings && autoSpeedLevel == ReaderSettings2.autoReadSpeedState.value!!) {
            return
        }
        if (animator.isRunning) {
            Logger.log("auto ==> speed changed ${autoSpeedLevel}")
        } else {
            Logger.log("auto ==> start")
        }
        autoSpeedLevel = ReaderSettings2.autoReadSpeedState.value!!
        animator.interpolator = LinearInterpolator()
        val pixels = resources.toPixels(10f)
        val durationInSeconds = 1800
        // The duration is 1800 s, and the distance divided by the time comes to toPixels(10f) ×
        // (level + 2) pixels per second. So level 1 moves three times toPixels(10f) each second.
        animateScroll(durationInSeconds * 1000L, pixels * durationInSeconds * (autoSpeedLevel + 2))
    }

    /**
     * Canvas coordinates already include the scroll offset, so drawing starts at topBound and each
     * slot is placed right below the one before. A slot with no layout still takes up its height.
     */
    public override fun onDraw(canvas: Canvas) {
        var drawTop = topBound
        listOf(prev1, curr, next1, next2, next3).forEach { pageSlot ->
            val slot = pageSlot
            val slotTop = drawTop.toFloat()
            val layout = slot.layout
            if (layout != null) {
                canvas.save()
                canvas.translate(0f, slotTop)
                layout.draw(canvas)
                canvas.restore()
            }
            drawTop += slot.getHeight()
        }
    }

    /**
     * Example: slot heights 800, 1000, 1000, 1000, 1000 and a view height of 1800 give topBound
     * -800, nextPageScrollTop 1000 and bottomBound 2200.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
        }
        topBound = -prev1.getHeight()
        nextPageScrollTop = curr.getHeight()
        bottomBound = curr.getHeight() + next1.getHeight() + next2.getHeight() + next3.getHeight() - measuredHeight
    }

    /**
     * Child views are placed at the same accumulated tops that onDraw uses, at the full width of
     * this view.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childTop = topBound
        listOf(prev1, curr, next1, next2, next3).forEach { pageSlot ->
            val child = pageSlot.contentView
            val childWidth = r - l
            if (child != null) {
                child.layout(0, childTop, childWidth, childTop + child.measuredHeight)
            }
            childTop += pageSlot.getHeight()
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        autoScroll()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The animator is cancelled so no scroll updates run after the view leaves the window.
        scrollAnimator.cancel()
        // The tracker is obtained once at construction and cleared here.
        velocityTracker.clear()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //记录速度
        velocityTracker.addMovement(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touching = true
                overscrolling = false
                val animator = scrollAnimator
                // Clearing on down makes the fling velocity come only from this gesture.
                velocityTracker.clear()
                lastTouchY = event.rawY
                if (animator.isRunning) animator.cancel()
                return super.onTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                val dis = abs(lastTouchY - event.rawY)
                // Moves of 5 pixels or less leave lastTouchY unchanged, so small moves add up
                // until they pass the threshold.
                if (!touching || lastTouchY == event.rawY || dis <= 5) {
                    return super.onTouchEvent(event)
                }
                overscrolling = true
                // Moving the finger up gives a positive delta, which scrolls forward.
                scrollByDelta(lastTouchY - event.rawY)
                lastTouchY = event.rawY
                return true
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (overscrolling) {
                    touching = false
                    overscrolling = false
                    // Velocity is capped at 15000 px/s, then converted to px/ms. For example, 3400
                    // px/s gives absV 3.4 and a target of 2, so the distance is 4/10×1500 = 600 px
                    // (capped at twice the height) and the duration is 300 ms. At zero velocity
                    // the NaN duration becomes 0.
                    velocityTracker.computeCurrentVelocity(1000, 15000f)
                    val absV = abs(velocityTracker.yVelocity / 1000)
                    val sign = sign(-velocityTracker.yVelocity).toInt()
                    val maxDistance = height.toFloat() * 2
                    val targetVelocity = min(absV / 1.7f, 10f)
                    val distance = min((targetVelocity * targetVelocity) / 10f * 1500f, maxDistance)
                    val durationInMillis = (distance / targetVelocity).toLong()

                    // Marking a fling as decelerating keeps autoScroll's stop branch from
                    // cancelling it.
                    scrollAnimator.interpolator = DecelerateInterpolator()
                    animateScroll(durationInMillis, sign * distance)
                    return true
                }
                if (touching) {
                    touching = false
                    // Only a tap in the middle third toggles the menu. At a width of 1080 that
                    // means 360 < x < 720.
                    val mainAreaLeft = width / 3
                    if (event.x > mainAreaLeft && event.x < width - mainAreaLeft) {
                        FlowPreviews.FlowPreview(reader.menuToggleEvent)
                    }
                    // After a tap, autoScroll resumes auto-reading if it is on and not paused.
                    autoScroll()
                }
                return super.onTouchEvent(event)
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {

        @JvmStatic
        fun updateReadingPosition(view: ScrollBodyView) {
            // Only runs while scrollY is inside the current page, from 0 to its height inclusive.
            if (view.scrollY !in 0..view.curr.getHeight()) return
            val reader = view.reader
            val curr = view.curr
            val scrollY = view.scrollY
            // Becomes 0 when the current slot has no page.
            reader.readingPosition = curr.page?.let { curr.findCurrentPosition(it, scrollY) } ?: 0
        }

        // 找到滚动位置所在行的起始字符位置
        private fun PageSlot.findCurrentPosition(page: ReadingPage, scrollY: Int): Int {
            if (page.type != 1) return page.start
            val layout = this.layout ?: return page.start
            val line = (0 until layout.lineCount)
                .firstOrNull { index -> layout.getLineBottom(index) > scrollY } ?: return page.start
            return page.start + layout.getLineStart(line)
        }

        private fun createSlotMinus1(self: ScrollBodyView) =
            PageSlot(-1, self.reader, self.measureParams, self.spacer)

        private fun createSlot0(self: ScrollBodyView) =
            PageSlot(0, self.reader, self.measureParams, self.spacer)

        private fun createSlot1(self: ScrollBodyView) =
            PageSlot(1, self.reader, self.measureParams, self.spacer)

        private fun createSlot2(self: ScrollBodyView) =
            PageSlot(2, self.reader, self.measureParams, self.spacer)

        private fun createSlot3(self: ScrollBodyView) =
            PageSlot(3, self.reader, self.measureParams, self.spacer)
    }
}
