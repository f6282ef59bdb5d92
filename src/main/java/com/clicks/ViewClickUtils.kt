package com.clicks

import android.content.Context
import android.util.Log
import android.view.View
import com.click.setThrottledClick

object ViewClickUtils {
    @JvmStatic
    fun setOnClickDelay(view: View, interval: Long, action: () -> Unit) = view.setThrottledClick(interval) { action() }

    /** Analytics event (no analytics service here: logged only). */
    @JvmStatic
    fun reportEvent(context: Context, event: String, params: Map<String, Any?>) {
        Log.d("event", "$event $params")
    }
}
