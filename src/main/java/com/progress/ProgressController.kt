/*
 * Keeps one full-size frame over the activity's content view and swaps a single state view into
 * it: a spinner, an empty message, an error box with a retry button, or nothing. The frame is
 * created and added on first use. Later calls only replace its child and toggle its visibility.
 */
package com.progress

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.milanix.novel.video.R

/**
 * The state of a page over its content: loading, error (with a retry button), empty, or the content
 * itself. The state view lies over the activity's content view.
 */
class ProgressController(private val activity: Activity) {
    class StateView(val view: FrameLayout) {
        var onRetryClick: View.OnClickListener? = null
    }

    /**
     * Built on the first state call and reused afterwards, so the frame is added to the content
     * view only once.
     */
    private val overlay: StateView by lazy {
        val frame = FrameLayout(activity)
        // Clickable so taps land on the overlay and do not reach the content beneath it while a
        // state shows.
        frame.isClickable = true
        frame.setBackgroundColor(activity.getColor(R.color.windowBackground))
        activity.findViewById<ViewGroup>(android.R.id.content)!!
            .addView(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        StateView(frame)
    }

    fun loadingView(): StateView = overlay

    fun getStateView(): StateView = overlay

    fun showLoading() = show(ProgressBar(activity))

    fun showContent() {
        // Emptying the frame as well as hiding it means the next show starts without a leftover
        // child.
        overlay.view.removeAllViews()
        overlay.view.visibility = View.GONE
    }

    fun showEmpty() = show(TextView(activity).apply { setText(R.string.video_state_empty) })

    fun showError() {
        val box = LinearLayout(activity)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER
        box.addView(TextView(activity).apply { id = R.id.video_state_error; setText(R.string.video_state_failed) })
        box.addView(Button(activity).apply {
            id = R.id.video_state_retry
            setText(R.string.video_state_retry)
            // Swaps the error box for the spinner first, then calls onRetryClick, which is read at
            // click time, so a listener set after showError still runs.
            setOnClickListener { v -> showLoading(); this@ProgressController.overlay.onRetryClick?.onClick(v) }
        })
        show(box)
    }

    private fun show(view: View) {
        overlay.view.removeAllViews()
        // -2 is WRAP_CONTENT both ways; with CENTER gravity the single child sits in the middle of
        // the full-size frame.
        overlay.view.addView(view, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        overlay.view.visibility = View.VISIBLE
    }
}
