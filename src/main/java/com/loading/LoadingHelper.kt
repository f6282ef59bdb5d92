/*
 * Adds one centered ProgressBar to the fragment's root view and removes it again; the spinner
 * field doubles as the shown flag.
 */
package com.loading

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

/** A loading spinner over the fragment's page until [hide]. */
class LoadingHelper(private val fragment: Fragment) {
    private var spinner: ProgressBar? = null

    fun isShowing(): Boolean = spinner != null

    fun show() {
        // Does nothing before the view exists or when the root is not a ViewGroup.
        val root = fragment.view as? ViewGroup ?: return
        // A repeated show() keeps the single existing spinner.
        if (spinner != null) return
        spinner = ProgressBar(root.context).also {
            root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    fun hide() {
        // With nothing shown, hide() does nothing.
        spinner?.let { (it.parent as? ViewGroup)?.removeView(it) }
        spinner = null
    }
}
