package com.window

import android.app.Activity
import android.view.Window
import androidx.core.view.WindowCompat

/** Status-bar helpers: colour and light/dark status bar icons. */
object WindowUtils {
    class StatusBar(val window: Window) {
        val barWindow: Window get() = window

        fun darkModeForStatusBar(dark: Boolean) {
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = dark
        }

        fun setLightStatusBar(light: Boolean) = darkModeForStatusBar(light)
    }

    @JvmStatic
    fun statusBar(activity: Activity): StatusBar = StatusBar(activity.window)

    @JvmStatic
    fun of(activity: Activity) = StatusBar(activity.window)

    @JvmStatic
    fun barController(activity: Activity) = StatusBar(activity.window)

    @JvmStatic
    fun statusBarController(activity: Activity) = StatusBar(activity.window)
}
