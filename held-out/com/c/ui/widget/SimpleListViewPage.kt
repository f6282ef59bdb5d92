/*
 * A RecyclerView whose layout follows a column code and which, when that layout scrolls sideways,
 * routes item touches through a ViewPagerTouchListener tied to the nearest enclosing ViewPager2.
 * setCols picks the layout manager. It then either rebuilds the touch listener at once or, if the
 * view has not been laid out yet, registers a ViewLayoutHandler as a layout-change listener.
 * updateTouchListener keeps at most one listener in touchListener and removes the old one before
 * adding a new one.
 */
package com.c.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.G5.SpanCalculator
import com.L3.ViewLayoutHandler
import com.X5.ViewPagerScrollHelper
import com.X5.ViewPagerTouchListener
import com.google.android.flexbox.FlexboxLayoutManager

class SimpleListViewPage(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    private var touchListener: ViewPagerTouchListener? = null

    init {

        isClickable = true
        overScrollMode = View.OVER_SCROLL_NEVER

        // Setting this to null turns off RecyclerView's default item change animations.
        itemAnimator = null
    }

    fun setCols(cols: Int) {
        // Examples: -3 gives a horizontal grid with 3 spans, 4 gives a vertical grid with
        // SpanCalculator.spanCount(context, 4) spans, 1 a vertical list, 0 a horizontal list, and
        // -1 or any other value falls through to Flexbox.
        layoutManager = when {
            cols < -1 -> GridLayoutManager(context, Math.abs(cols), HORIZONTAL, false)
            cols > 1 -> GridLayoutManager(context, SpanCalculator.spanCount(context, cols))
            cols == 1 -> LinearLayoutManager(context, VERTICAL, false)
            cols == 0 -> LinearLayoutManager(context, HORIZONTAL, false)
            else -> FlexboxLayoutManager(context)
        }


        // Before the first layout, or while a layout is pending, the listener update is handed to
        // a layout-change listener instead of running now.
        if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener(
                ViewLayoutHandler(
                    this@SimpleListViewPage,
                    5
                )
            )
        } else {
            updateTouchListener(this@SimpleListViewPage, this@SimpleListViewPage)
        }

    }

    companion object {
        private fun updateTouchListener(
            rootView: SimpleListViewPage,
            listView: RecyclerView,
        ) {
            // 更新触摸监听器
            rootView.touchListener?.let {
                rootView.removeOnItemTouchListener(it)
            }

            // Only horizontally scrolling layouts get a listener. The ancestor search starts at
            // the parent, so a detached view or one without a ViewPager2 above it returns early.
            if (listView.layoutManager?.canScrollHorizontally() == true) {
                // Nearest ViewPager2 among the ancestors
                val vpLayout =
                    generateSequence(rootView.parent, ViewParent::getParent)
                        .firstOrNull { it is ViewPager2 } as? ViewPager2? ?: return

                rootView.touchListener =
                    ViewPagerTouchListener(
                        ViewPagerScrollHelper(
                            vpLayout,
                            1
                        )
                    ).also {
                        rootView.addOnItemTouchListener(it)
                    }
            } else {
                rootView.touchListener = null
            }
        }

    }
}
