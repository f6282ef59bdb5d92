package com.clickutil

import android.view.View
import com.click.setThrottledClick

/** A click runs [action] at most once within [intervalMs]. */
fun View.onThrottledClick(intervalMs: Long, action: (View) -> Unit) = setThrottledClick(intervalMs, action)
