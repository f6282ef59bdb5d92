package com.click

import android.view.View

fun View.setOnClick(action: () -> Unit) = setOnClickListener { action() }

/** A click that is taken at most once per [interval] ms. */
fun View.setThrottledClick(interval: Long, action: (View) -> Unit) {
    var last = -interval
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            action(it)
        }
    }
}
