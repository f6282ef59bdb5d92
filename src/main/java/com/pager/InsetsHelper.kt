package com.pager

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The window insets a reader page keeps clear of. */
object InsetsHelper {
    /** The status bar's height over [view], 0 when the window has none. */
    @JvmStatic
    fun topInset(view: View): Int =
        ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
}
