/*
 * A RecyclerView that shows items through a lazily built MediaAdapter, with fixed spacing between
 * items, no nested scrolling, no overscroll glow and no item animations. setCols picks the layout
 * manager from a column code. When that manager is a horizontally scrolling LinearLayoutManager or
 * GridLayoutManager, it ties the list to its nearest ViewPager2 and RecyclerView ancestors through
 * a PagerRecyclerSync wrapped in a ScrollSyncListener. setItems passes new data to the adapter
 * through RequestUtils.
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
import com.J9.BuilderAppendHelper
import com.K3.ServiceFactory
import com.R5.SpacingItemDecoration
import com.R7.RequestUtils
import com.T4.MediaAdapter
import com.X5.PagerRecyclerSync
import com.X5.ScrollSyncListener
import com.google.android.flexbox.FlexboxLayoutManager

class SimpleMovieList(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    /**
     * This is declared before init so that adapterLazy exists when init reads listAdapter. The
     * lazy value is computed once, on first access.
     */
    private val adapterLazy = lazy(ServiceFactory(19))

    private var pagerSyncListener: ScrollSyncListener? = null

    init {
        isClickable = true

        adapter = listAdapter

        isNestedScrollingEnabled = false

        overScrollMode = View.OVER_SCROLL_NEVER

        // One computed size is used as both arguments of the spacing decoration.
        BuilderAppendHelper.scaledSize(resources, "resources", 12, resources).toInt().let {
            addItemDecoration(SpacingItemDecoration(it, it))
        }

        itemAnimator = null
    }

    private val listAdapter
        get() = adapterLazy.value as MediaAdapter

    fun setCols(cols: Int) {
        layoutManager = when {
            cols < -1 -> GridLayoutManager(context, Math.abs(cols), HORIZONTAL, false)
            cols > 1 -> GridLayoutManager(context, SpanCalculator.spanCount(context, cols))
            cols == 1 -> LinearLayoutManager(context, VERTICAL, false)
            cols == 0 -> LinearLayoutManager(context, HORIZONTAL, false)
            else -> FlexboxLayoutManager(context)
        }

        // 更新触摸监听器
        pagerSyncListener?.let { removeOnItemTouchListener(it) }

        val layoutManager = this@SimpleMovieList.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so horizontal grids (cols below -1) also
        // take this path, while FlexboxLayoutManager does not.
        if (layoutManager is LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                // Nearest ViewPager2 and RecyclerView among the ancestors
                val vpLayout = generateSequence(parent, ViewParent::getParent)
                    .firstOrNull { it is ViewPager2 } as ViewPager2? ?: return

                // Starting at the parent finds the closest RecyclerView enclosing this list rather
                // than the list itself. If the view is detached, both searches are empty and the
                // method returns.
                val parentList = generateSequence(parent, ViewParent::getParent)
                    .firstOrNull { it is RecyclerView } as RecyclerView? ?: return

                val pagerSync = PagerRecyclerSync(
                    vpLayout,
                    parentList,
                    2
                )

                pagerSyncListener = ScrollSyncListener(layoutManager, pagerSync, '\u0000')
                // The !! cannot fail because the field was assigned on the line above.
                addOnItemTouchListener(pagerSyncListener!!)
            } else {
                pagerSyncListener = null
            }
        } else {
            pagerSyncListener = null
        }
    }

    /**
     * The adapter used here is the same one attached in init.
     */
    fun setItems(items: List<Any>) {
        RequestUtils.setItems(listAdapter, items)
    }
}
