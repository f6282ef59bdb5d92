package com.state

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.milanix.novel.user.R

/** What the error state does when tapped. */
class StateOptions {
    var onRetry: (() -> Unit)? = null
}

/**
 * Loading / empty / error / content states over a page: a message over [container] (a FrameLayout); the error
 * message retries when tapped.
 */
open class PageStateHelper(private val container: View) {
    private val options = StateOptions()
    private val message: TextView by lazy {
        TextView(container.context).apply {
            id = R.id.state_message
            gravity = Gravity.CENTER
            (container as ViewGroup).addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun errorState() = options

    fun options() = options

    private fun show(textId: Int, retry: Boolean) {
        message.visibility = View.VISIBLE
        message.setText(textId)
        message.setOnClickListener(if (retry) View.OnClickListener { options.onRetry?.invoke() } else null)
    }

    fun showLoading() = show(R.string.common_loading, false)

    fun showEmpty() = show(R.string.common_state_empty, false)

    fun showError() = show(R.string.common_state_error, true)

    fun showContent() {
        message.visibility = View.GONE
    }
}

/** The state of a whole screen: over its view with id lyt_state. */
class PageStateController(activity: Activity) : PageStateHelper(activity.requireViewById(R.id.lyt_state))
