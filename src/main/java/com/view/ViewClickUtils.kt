/*
 * Forwards throttled clicks to the setThrottledClick extension, which gets an action without the
 * View, and forwards events to com.clicks reportEvent.
 */
package com.view

import android.content.Context
import android.view.View
import com.click.setThrottledClick

object ViewClickUtils {
    @JvmStatic
    fun setThrottleClick(view: View, interval: Long, action: () -> Unit) = view.setThrottledClick(interval) { action() }

    /** Analytics event (no analytics service here). */
    @JvmStatic
    fun onEvent(context: Context, event: String, params: Map<String, Any?>) = com.clicks.ViewClickUtils.reportEvent(context, event, params)
}
