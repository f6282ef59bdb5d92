package com.click

import android.view.View
import kotlin.math.roundToInt

/** Click helpers; a throttled click ignores taps within the given time of the last accepted one. */
object ViewClickUtils {
    @JvmStatic
    fun onClick(view: View, action: () -> Unit) = view.setOnClickListener { action() }

    @JvmStatic
    fun onThrottledClick(view: View, intervalMs: Long, action: () -> Unit) = view.setThrottledClick(intervalMs) { action() }
    /** A click on [view] runs [action] at most once within [intervalMs]. */
    @JvmStatic
    fun debounceClick(view: View, intervalMs: Long, action: (View) -> Unit) = view.setThrottledClick(intervalMs, action)

    @JvmStatic
    fun setOnSingleClick(view: View, interval: Long, action: (View) -> Unit) = view.setThrottledClick(interval, action)

    @JvmStatic
    fun clickWithTrigger(view: View, interval: Long, action: (View) -> Unit) = view.setThrottledClick(interval, action)

    @JvmStatic
    fun setThrottledClick(view: View, interval: Long, action: (View) -> Unit) = view.setThrottledClick(interval, action)


    /** [block] runs at most once per [intervalMs]. */
    @JvmStatic
    fun onSingleClick(view: View, intervalMs: Long, block: (View) -> Unit) = view.setThrottledClick(intervalMs, block)

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    /** The same as [setOnSingleClick] (the reply rows' name). */
    @JvmStatic
    fun click(view: View, interval: Long, action: (View) -> Unit) = view.setThrottledClick(interval, action)

    /** The same as [com.dialog.DialogHelper.confirm] (the movie reply handler's name). */
    @JvmStatic
    fun confirmDialog(context: android.content.Context, message: String): androidx.appcompat.app.AlertDialog.Builder = com.dialog.DialogHelper.confirm(context, message)
}

fun View.setClick(action: () -> Unit) = setOnClickListener { action() }
/** The throttled click under the name the reader's menu uses. */
fun View.setDebouncedClick(intervalMs: Long, action: () -> Unit) = setThrottledClick(intervalMs) { action() }
