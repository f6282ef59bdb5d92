package com.click

import android.os.SystemClock
import android.view.View

/** Click listeners that ignore a click coming within an interval of the last one. */
object ViewClickUtils {
    @JvmStatic
    fun setOnSingleClick(view: View, interval: Long, action: (View) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= interval) {
                last = now
                action(it)
            }
        }
    }

    @JvmStatic
    fun clickWithTrigger(view: View, interval: Long, action: (View) -> Unit) = setOnSingleClick(view, interval, action)

    @JvmStatic
    fun setThrottledClick(view: View, interval: Long, action: (View) -> Unit) = setOnSingleClick(view, interval, action)
}
