package com.click

import android.os.SystemClock
import android.view.View

/** Click listeners that ignore repeated taps. */
object ViewClickUtils {
    /** [block] runs at most once per [intervalMs]. */
    @JvmStatic
    fun onSingleClick(view: View, intervalMs: Long, block: (View) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= intervalMs) {
                last = now
                block(it)
            }
        }
    }

    @JvmStatic
    fun onClick(view: View, block: (View) -> Unit) = onSingleClick(view, 500L, block)
}
