package com.extension

import android.view.View
import com.click.ViewClickUtils

/** [block] runs at most once per [intervalMs]. */
fun View.clickThrottled(intervalMs: Long, block: (View) -> Unit) = ViewClickUtils.onSingleClick(this, intervalMs, block)
