/*
 * Static forwarders for Java: throttled clicks go to com.click's setOnSingleClick, and events go
 * to the report method of the given Tracker.
 */
package com.viewclick

import android.view.View
import com.tracker.Tracker

object ViewClickUtils {
    @JvmStatic
    fun setThrottledClick(view: View, interval: Long, action: (View) -> Unit) = com.click.ViewClickUtils.setOnSingleClick(view, interval, action)

    @JvmStatic
    fun reportEvent(tracker: Tracker, event: String, params: Map<String, Any?>) = tracker.report(event, params)
}
