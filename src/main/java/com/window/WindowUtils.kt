package com.window

import android.app.Activity
import android.view.Window
import androidx.core.view.WindowCompat

/** Status- and navigation-bar helpers for a screen's window. */
object WindowUtils {
    class StatusBar(val window: Any) {
        fun setLight(light: Boolean) {
            val w = window as Window
            WindowCompat.getInsetsController(w, w.decorView).isAppearanceLightStatusBars = light
        }
    }

    class NavigationBar(val window: Window) {
        fun setColor(color: Int) {
            window.navigationBarColor = color
        }

        fun setLight(light: Boolean) {
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = light
        }
    }

    @JvmStatic
    fun statusBar(activity: Activity): StatusBar = StatusBar(activity.window)

    @JvmStatic
    fun navigationBar(activity: Activity): NavigationBar = NavigationBar(activity.window)

    @JvmStatic
    fun setFitsSystemWindows(window: Window, fits: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, fits)
}
