package com.insets

import android.view.View

/** The status bar height over this view's window. */
val View.statusBarHeight: Int
    get() {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

/**
 * Slides the view by its own height: -1 up out of sight, 1 down out of sight, 0 back in place;
 * [end] runs on the view when the slide is over.
 */
fun View.slideTo(direction: Int, end: View.() -> Unit) {
    animate().translationY(direction * height.toFloat()).setDuration(200).withEndAction { end() }.start()
}
