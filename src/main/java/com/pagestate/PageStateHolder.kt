package com.pagestate

import android.app.Activity
import android.view.View
import com.milanix.novel.book.R

/** A screen's page state: the content, or the empty / error panel with its retry button. */
interface PageStateHolder {
    class PageState(private val panel: View?, private val message: android.widget.TextView?) {
        var onRetry: View.OnClickListener = View.OnClickListener {}

        init {
            panel?.findViewById<View>(R.id.btn_retry)?.setOnClickListener { onRetry.onClick(it) }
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

/** The page state over the `layout_error` panel of the activity, or of a fragment's own view (a pager page). */
class PageStateHelper private constructor(private val find: (Int) -> View?) : PageStateHolder {
    constructor(activity: Activity) : this({ id -> activity.findViewById<View>(id) })

    constructor(view: View) : this({ id -> view.findViewById<View>(id) })

    private val state by lazy {
        val panel = find(R.id.layout_error)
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
