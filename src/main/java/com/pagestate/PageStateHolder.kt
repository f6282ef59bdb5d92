package com.pagestate

import android.app.Activity
import android.view.View
import com.milanix.novel.book.R

/** A screen's page state: the content, or the empty / error panel with its retry button. */
interface PageStateHolder {
    class PageState(private val panel: View?, private val message: android.widget.TextView?) {
        var onRetry: () -> Unit = {}

        init {
            panel?.findViewById<View>(R.id.btn_retry)?.setOnClickListener { onRetry() }
        }

        fun showContent() {
            panel?.visibility = View.GONE
        }

        fun showEmpty() = showPanel(R.string.book_list_empty)

        fun showError() = showPanel(R.string.book_load_failed)

        private fun showPanel(text: Int) {
            message?.setText(text)
            panel?.visibility = View.VISIBLE
        }
    }

    fun state(): PageState
}

/** The page state over the activity's `layout_error` panel. */
class PageStateHelper(activity: Activity) : PageStateHolder {
    private val state by lazy {
        val panel = activity.findViewById<View>(R.id.layout_error)
        PageStateHolder.PageState(panel, panel?.findViewById(R.id.txt_empty))
    }

    override fun state(): PageStateHolder.PageState = state

    /** The state's options (its retry action). */
    fun options(): PageStateHolder.PageState = state

    /** While loading the panel is hidden. */
    fun showLoading() = state.showContent()

    fun showContent() = state.showContent()

    fun showError() = state.showError()
}
