package com.window

import android.app.Activity
import android.view.Window
import androidx.core.view.WindowCompat

/** The activity's window bars: colour and light/dark status bar icons. */
object WindowUtils {
    class BarController(val window: Window) {
        val barWindow: Window get() = window

        fun setLightStatusBar(light: Boolean) {
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
        }
    }

    @JvmStatic
    fun of(activity: Activity) = BarController(activity.window)

    @JvmStatic
    fun barController(activity: Activity) = BarController(activity.window)

    @JvmStatic
    fun statusBarController(activity: Activity) = BarController(activity.window)
}
