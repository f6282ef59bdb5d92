package com.click

import android.os.SystemClock
import android.view.View
import kotlin.math.roundToInt

/** Click helpers; a throttled click ignores taps within the given time of the last accepted one. */
object ViewClickUtils {
    @JvmStatic
    fun onClick(view: View, action: () -> Unit) = view.setOnClickListener { action() }

    @JvmStatic
    fun onThrottledClick(view: View, intervalMs: Long, action: () -> Unit) = view.setThrottledClick(intervalMs, action)

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}

fun View.setClick(action: () -> Unit) = setOnClickListener { action() }

fun View.setThrottledClick(intervalMs: Long, action: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= intervalMs) {
            last = now
            action()
        }
    }
}
