package com.throttle

import android.view.View
import com.click.throttleClicks

/** Same as [throttleClicks]. */
fun View.setThrottleClick(interval: Long, block: (View) -> Any?) = throttleClicks(interval) { block(it) }

/** Same as [throttleClicks]. */
fun View.throttledClick(interval: Long, block: (View) -> Unit) = throttleClicks(interval, block)
