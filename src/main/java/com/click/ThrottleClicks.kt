package com.click

import android.os.SystemClock
import android.view.View

/** Click listener that ignores clicks within [interval] ms of the last one it passed on. */
fun View.throttleClicks(interval: Long, block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= interval) {
            last = now
            block(it)
        }
    }
}
