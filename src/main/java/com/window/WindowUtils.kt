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

        fun setLightStatus(light: Boolean) = darkModeForStatusBar(light)
    }

    @JvmStatic
    fun statusBar(activity: Activity): StatusBar = StatusBar(activity.window)

    @JvmStatic
    fun insetsController(activity: Activity): StatusBar = StatusBar(activity.window)

    @JvmStatic
    fun obtainBar(activity: Activity): StatusBar = StatusBar(activity.window)
}
