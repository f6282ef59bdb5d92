package com.c.ui.widget

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** The pull-to-refresh header of a page under a floating toolbar: a spinner, kept below the toolbar's height. */
class DefaultHeaderMarginTop(context: Context) : SimpleComponent(FrameLayout(context)), RefreshHeader {
    init {
        val frame = view as FrameLayout
        val size = (32 * context.resources.displayMetrics.density).toInt()
        frame.setPadding(0, (56 * context.resources.displayMetrics.density).toInt(), 0, size / 2)
        frame.addView(ProgressBar(context), FrameLayout.LayoutParams(size, size, Gravity.CENTER))
    }
}
