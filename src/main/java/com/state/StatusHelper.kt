/*
 * Adds one white, clickable, full-screen cover to the activity's content root on first use. The
 * cover holds a progress bar and a message, and each state switches which of them shows. Because
 * it is clickable, the cover takes the touches meant for the content beneath while it is visible.
 */
package com.state

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.milanix.novel.book.R

/** Loading / empty / error cover over a screen's content; a tap on the error text retries. */
class StatusHelper(private val activity: Activity) {
    class Config {
        var onRetry: () -> Unit = {}
        var onEmpty: () -> Unit = {}
        var onError: () -> Unit = {}
    }

    private val config = Config()

    /**
     * The order of the children matters: show reads child 0 as the progress bar and child 1 as the
     * TextView.
     */
    private val cover: FrameLayout by lazy {
        FrameLayout(activity).apply {
            isClickable = true
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(ProgressBar(activity), FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
            addView(TextView(activity).apply { gravity = Gravity.CENTER }, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
            activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(this, FrameLayout.LayoutParams(-1, -1))
        }
    }

    fun config(): Config = config

    private fun show(loading: Boolean, text: Int, retry: Boolean) {
        cover.visibility = View.VISIBLE
        cover.getChildAt(0).visibility = if (loading) View.VISIBLE else View.GONE
        (cover.getChildAt(1) as TextView).apply {
            visibility = if (loading) View.GONE else View.VISIBLE
            // A text of 0 keeps the previous message. showLoading uses this, since the text is
            // hidden while loading.
            if (text != 0) setText(text)
            // A retry tap switches to loading before calling onRetry, so the spinner shows while
            // the reload runs.
            setOnClickListener(if (retry) View.OnClickListener { showLoading(); config.onRetry() } else null)
        }
    }

    fun showLoading() = show(true, 0, false)

    fun showEmpty() {
        show(false, R.string.common_status_empty, false)
        config.onEmpty()
    }

    fun showError() {
        show(false, R.string.common_status_error, true)
        config.onError()
    }

    fun showContent() {
        cover.visibility = View.GONE
    }

    /**
     * Reading this creates the cover if it does not exist yet.
     */
    val isShowing: Boolean get() = cover.visibility == View.VISIBLE
}
