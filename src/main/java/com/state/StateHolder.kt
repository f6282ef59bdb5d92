/*
 * Lays one full-screen TextView over the activity's content root and switches its text and
 * visibility for the error and empty states.
 */
package com.state

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.milanix.novel.video.R

/** A list screen's empty / error overlay over its content; tapping the error calls [StateView.onRetry]. */
class StateHolder(val activity: Activity) {
    class StateView(val text: TextView) {
        var onRetry: () -> Unit = {}
    }

    /**
     * Built lazily, so whichever method runs first adds the hidden view, even showContent. The
     * click listener reads onRetry at tap time, so onRetry can be set after the view is created.
     */
    private val view: StateView by lazy {
        val text = TextView(activity).apply {
            gravity = Gravity.CENTER
            visibility = View.GONE
        }
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(text, FrameLayout.LayoutParams(-1, -1))
        StateView(text).also { state -> text.setOnClickListener { state.onRetry() } }
    }

    fun stateView(): StateView = view

    fun showError() = show(R.string.movie_load_failed)

    fun showEmpty() = show(R.string.movie_empty)

    fun showContent() {
        view.text.visibility = View.GONE
    }

    private fun show(text: Int) {
        view.text.setText(text)
        view.text.visibility = View.VISIBLE
    }
}
