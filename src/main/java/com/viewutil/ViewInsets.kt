/*
 * Reads the platform's status_bar_height dimen by name and returns its size in pixels. When no
 * such resource exists the identifier is 0, and 0 is returned.
 */
package com.viewutil

import android.view.View

/** Inset sizes of a view's window. */
object ViewInsets {
    @JvmStatic
    fun statusBarHeight(view: View): Int {
        val res = view.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
