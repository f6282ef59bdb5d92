package com.window

import android.app.Activity
import android.view.Window
import androidx.core.view.WindowCompat

/** Status-bar helpers. */
object WindowUtils {
    class StatusBar(val window: Window) {
        fun darkModeForStatusBar(dark: Boolean) {
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = dark
        }

        /** The same as [darkModeForStatusBar]. */
        fun setDarkFont(dark: Boolean) = darkModeForStatusBar(dark)
    }

    @JvmStatic
    fun statusBar(activity: Activity): StatusBar = StatusBar(activity.window)
}
