package com.bb

import android.view.View

/** The binding adapter of a view's visibility: shown or gone. */
object VisibilityAdapter {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
