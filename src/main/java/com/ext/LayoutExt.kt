package com.ext

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Pushes the view below the status bar: its top margin becomes the status bar's height. */
fun View.fitStatusBar() {
    val top = ViewCompat.getRootWindowInsets(this)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    if (params.topMargin != top) {
        params.topMargin = top
        layoutParams = params
    }
}

/** The view's top margin in pixels (0 without margins). */
fun View.topMargin(): Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
