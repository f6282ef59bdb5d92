package com.clicks

import android.content.Context
import android.util.Log
import android.view.View
import com.click.setThrottledClick

object ViewClickUtils {
    @JvmStatic
    fun setOnClickDelay(view: View, interval: Long, action: () -> Unit) = view.setThrottledClick(interval) { action() }

    /** Clicks within [interval] ms of the last one are ignored. */
    @JvmStatic
    fun setDebouncedClick(view: View, interval: Long, listener: (View) -> Any?) = view.setThrottledClick(interval) { listener(it) }

    /** Analytics event (no analytics service here: logged only). */
    @JvmStatic
    fun reportEvent(context: Context, event: String, params: Map<String, Any?>) {
        Log.d("event", "$event $params")
    }
}
