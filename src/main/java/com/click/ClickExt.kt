package com.click

import android.view.View

object ClickExt {
    /** [action] on clicks, ignoring repeats within [interval] ms. */
    @JvmStatic
    fun setThrottleClick(view: View, interval: Long, action: (View) -> Unit) = view.setThrottledClick(interval, action)
}
