/*
 * Shows chapters in a vertically scrolling RecyclerView and drives it from a ChapterRepository
 * view model that is shared through the hosting activity's ViewModelStore. The init block
 * registers two observers: listUpdateEvent posts a list refresh, and scrollCommand triggers a
 * smooth scroll. Touch interception sorts taps by the top, middle and bottom thirds of the view. A
 * top or bottom tap writes -50 or 50 into scrollCommand, which loops back through the observer
 * into handleScroll, and a middle tap resets centerTapEvent. While canNavigate() is false, upward
 * drags and releases in the outer thirds are consumed before the list sees them.
 */
package com.belvalix.lib.comic.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welbeno.reader.binding.ListLoadingBinding
import com.welbeno.ChapterAdapter
import com.welbeno.ui.callbacks.ChapterRepository
import com.welbeno.ui.callbacks.ListDiffCallback
import com.welbeno.ScrollListener
import com.welbeno.TouchListener
import com.common.logError
import com.common.screenSize
import com.diff.calculateDiff
import com.helper.reset

import kotlin.math.abs

class VerticalReaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {

        /**
         * Extension functions declared inside the class body are in its scope, so these companion
         * helpers can read private members such as model, adapter and binding.
         */
        fun VerticalReaderView.modelOf() = model

        /**
         * Replaces the adapter's items with the model's chapters and sends fine-grained change
         * notifications, then restores the saved scroll position; for example, scrollPosition [3,
         * -120] puts item 3's top edge 120 px above the top of the list.
         */
        fun VerticalReaderView.updateList() {
            val chapters = modelOf().chapters
            val items = adapter.items
            // The diff has to be computed before items is cleared, because it compares against the
            // old contents.
            val diffResult = calculateDiff(ListDiffCallback(chapters, items))
            items.clear()
            items.addAll(chapters)
            // Dispatching after the items are replaced means the adapter's item count already
            // matches the notified changes.
            diffResult.dispatchTo(adapter)
            val layoutManager = binding.list.layoutManager as LinearLayoutManager

            // scrollPosition must hold at least two entries: the item index at 0 and the pixel
            // offset at 1.
            val position = modelOf().scrollPosition
            val itemPosition = position[0]
            val itemOffset = position[1]
            layoutManager.scrollToPositionWithOffset(
                itemPosition,
                itemOffset
            )
            logError("eventUpdateList: end--- $itemPosition | $itemOffset")
        }

        fun VerticalReaderView.requestListUpdate() {
            logError("eventUpdateList: start---")
            // Posting defers updateList to the list's message queue on the UI thread instead of
            // running it inside the observer callback.
            binding.list.post {
                updateList()
            }
        }

        /**
         * Returns early while the model reports scrolling; otherwise only the sign of data counts,
         * and zero does nothing. With a 1920 px screen height, 1920 - 1920/3 = 1280, so 50 scrolls
         * down 1280 px and -50 scrolls up 1280 px.
         */
        fun VerticalReaderView.handleScroll(data: Int) {

            if (modelOf().isScrolling) {
                logError("eventScroll -- stop chapterIndex=${modelOf().chapterIndex}")
                return
            }

            adapter.itemCount

            // Scroll by two thirds of the screen height, down for positive and up for negative values
            if (data > 0) {
                val screenSize = activity.windowManager.screenSize()
                binding.list.smoothScrollBy(
                    0,
                    screenSize.y - screenSize.y / 3
                )
            } else if (data < 0) {
                val screenSize = activity.windowManager.screenSize()
                binding.list.smoothScrollBy(
                    0,
                    -screenSize.y + screenSize.y / 3
                )
            }
        }
    }

    /**
     * Construction throws ClassCastException unless the context is an AppCompatActivity.
     */
    private val activity: AppCompatActivity = context as AppCompatActivity

    /**
     * Created on first access in the activity's store, so it is the same instance as that
     * activity's other ChapterRepository users.
     */
    private val model: ChapterRepository by ViewModelLazy(
        ChapterRepository::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory }
    )

    private val adapter = ChapterAdapter()

    /**
     * Set on ACTION_DOWN and cleared whenever a gesture is consumed; a release is only classified
     * as a tap while this is still true.
     */
    private var isPressed: Boolean = false
    private var touchStartX: Float = 0f
    private var touchStartY: Float = 0f

    private val pageWidth: Int
        get() = this@VerticalReaderView.width

    /**
     * Read at each event, so the thirds follow the current height.
     */
    private val pageHeight: Int
        get() = this@VerticalReaderView.height

    private val binding: ListLoadingBinding by lazy {
        // Inflated and attached to this view on first access, which happens in init.
        ListLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var scrollTargetIndex: Int = -1
    /**
     * Returning true takes the rest of the gesture away from the RecyclerView child.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                touchStartX = ev.x
                touchStartY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // The finger has moved more than 5 px upward.
                if (touchStartY - ev.y > 5 && !modelOf().canNavigate()) {
                    isPressed = false
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Touches in the top or bottom third are consumed while navigation is not allowed
                if ((ev.y < pageHeight / 3 || ev.y > pageHeight * 2 / 3) && !modelOf().canNavigate()) {
                    isPressed = false
                    return true
                }
                if (isPressed) {
                    isPressed = false
                    val xDiff = abs(ev.x - touchStartX)
                    val yDiff = abs(ev.y - touchStartY)
                    // A tap: top third scrolls up, bottom third scrolls down, the middle raises the tap event
                    if (xDiff <= 5 && yDiff <= 5) {
                        if (ev.y < pageHeight / 3) {
                            touchStartX = 0f
                            touchStartY = 0f
                            // Goes through the scrollCommand observer to handleScroll, which uses
                            // only the sign.
                            model.scrollCommand.value = -50
                            return true
                        }
                        if (ev.y > pageHeight * 2 / 3) {
                            touchStartX = 0f
                            touchStartY = 0f
                            model.scrollCommand.value = 50
                            return true
                        }
                        // A middle tap is not consumed and falls through to super.
                        model.centerTapEvent.reset()
                    }

                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    init {
        isClickable = true
        // Vertical and not reversed, so updateList can cast the layout manager back to
        // LinearLayoutManager.
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.list.layoutManager = linearLayoutManager
        binding.list.adapter = adapter
        // No item animator, so diff updates apply without change animations.
        binding.list.itemAnimator = null
        binding.list.addOnScrollListener(ScrollListener(this))
        binding.list.addOnItemTouchListener(TouchListener(this))
        // Both observers are tied to the activity's lifecycle, not this view's.
        model.listUpdateEvent.observe(activity) {
            requestListUpdate()
        }

        model.scrollCommand.observe(activity) {
            handleScroll(it)
        }
    }
}
