package com.viewext

import android.content.Context
import android.os.SystemClock
import android.view.View

/** A click listener that ignores taps coming within [intervalMs] of the last one it ran. */
fun View.onDebouncedClick(intervalMs: Long, action: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= intervalMs) {
            last = now
            action()
        }
    }
}

fun Context.getVersionName(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
