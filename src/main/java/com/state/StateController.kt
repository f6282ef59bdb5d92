/*
 * Swaps a single overlay view inside a StateLayout. Each show method replaces whatever overlay is
 * current, and showContent just removes it. Config callbacks let callers style the empty and error
 * TextViews before they are added.
 */
package com.state

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.core.ui.state.StateLayout

/** Shows a StateLayout's content, or a loading / empty / error state over it; the error state retries on a tap. */
class StateController(private val layout: StateLayout) {
    class Config {
        var onRetry: () -> Unit = {}
        var onEmpty: (View) -> Unit = {}
        var onError: (View) -> Unit = {}

        fun applyEmptyStyle(view: View) {
            (view as? TextView)?.setText(com.milanix.novel.book.R.string.common_state_empty)
        }

        fun applyErrorStyle(view: View) {
            (view as? TextView)?.setText(com.milanix.novel.book.R.string.common_state_error)
        }
    }

    private val config = Config()
    private var overlay: View? = null

    fun config(): Config = config

    fun showContent() = setOverlay(null)

    fun showLoading() = setOverlay(ProgressBar(layout.context))

    fun showEmpty() = setOverlay(TextView(layout.context).also { config.onEmpty(it) })

    /**
     * Creates a fresh TextView on each call. onError styles it before the retry listener is
     * attached, and the listener reads onRetry at tap time.
     */
    fun showError() = setOverlay(TextView(layout.context).also {
        it.id = com.milanix.novel.book.R.id.state_error
        config.onError(it)
        it.setOnClickListener { config.onRetry() }
    })

    /**
     * Removes the previous overlay first, so at most one overlay is attached. A null view leaves
     * only the layout's own content showing.
     */
    private fun setOverlay(view: View?) {
        overlay?.let { layout.removeView(it) }
        overlay = view
        view ?: return
        layout.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
