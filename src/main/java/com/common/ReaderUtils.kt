/*
 * Error logging under a fixed tag, and screen size read from the default display.
 */
package com.common

import android.graphics.Point
import android.util.Log
import android.view.WindowManager

fun logError(msg: String) {
    Log.e("-comic-", msg)
}

/** The screen's size in pixels. */
@Suppress("DEPRECATION")
fun WindowManager.screenSize(): Point = Point().also { defaultDisplay.getSize(it) }
