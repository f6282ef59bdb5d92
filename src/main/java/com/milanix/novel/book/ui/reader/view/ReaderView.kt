/*
 * Hosts one reading view at a time: a ScrollReadView when pageTurnMode is Scroll or automated is
 * set, otherwise a TurnReadView. switchReadView reuses the current child when it already has the
 * needed type; otherwise it creates the other type and replaces all children.
 * onInterceptTouchEvent reports touch-downs to the shared ReaderViewModel and, while the menu is
 * showing, takes the whole gesture away from the child.
 */
package com.milanix.novel.book.ui.reader.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import com.milanix.novel.book.ui.reader.util.PageTurnMode
import com.zenvaren.ViewLayoutHandler
import com.events.FlowPreviews
import com.zalratec.ReaderViewModel

@SuppressLint("ClickableViewAccessibility")
class ReaderView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * When true, the scroll view is chosen whatever pageTurnMode says, and touch-downs are not
     * reported.
     */
    var automated = false
    /**
     * The child chosen by the last switchReadView call; null before the first call.
     */
    private var currentReadView: ViewGroup? = null
    private val reader: ReaderViewModel by ViewModelLazy(
        ReaderViewModel::class,
        { (this.context as ComponentActivity).viewModelStore },
        { (this.context as ComponentActivity).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )
    var pageTurnMode = PageTurnMode.None
    var menuShowing = false

    fun switchReadView() {
        if (pageTurnMode == PageTurnMode.Scroll || automated) {
            // as? gives null for a TurnReadView or null, so a new ScrollReadView is created in
            // those cases.
            val readView = currentReadView as? ScrollReadView ?: ScrollReadView(context, null)
            // removeAllViews runs first, so a reused view that is detached does not still have
            // this view as its parent when it is added again.
            if (!readView.isAttachedToWindow) {
                removeAllViews()
                addView(readView)
            }
            readView.reloadContent()
            currentReadView = readView
        } else {
            val readView = currentReadView as? TurnReadView ?: TurnReadView(context, null)
            // The mode is copied on every call, so switching between turn styles reuses the same
            // TurnReadView.
            readView.pageTurnMode = pageTurnMode
            if (!readView.isAttachedToWindow) {
                removeAllViews()
                addView(readView)
            }
            // The page turner is refreshed at once only when the view is laid out with no pending
            // layout; otherwise ViewLayoutHandler is registered as a layout listener.
            if (readView.isLaidOut && !readView.isLayoutRequested) readView.pageTurner.refresh()
            else readView.addOnLayoutChangeListener(ViewLayoutHandler(readView, 7))
            currentReadView = readView
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN && !automated) FlowPreviews.FlowPreview(reader.touchDownEvent)
        if (menuShowing && ev.action == MotionEvent.ACTION_DOWN) {
            // intercept event while menu showing
            FlowPreviews.FlowPreview(reader.menuToggleEvent)
            // Intercepting the down means the child sees none of this gesture, and its events go
            // to this view's own onTouchEvent.
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

}
