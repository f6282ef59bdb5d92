package com.statusbar

import android.app.Activity
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarUtils {
    @JvmStatic
    fun with(activity: Activity) = Style(activity.window)

    /**
     * window is typed Any?, but setLightMode needs it to be a Window.
     */
    class Style(val window: Any?) {
        fun setLightMode(light: Boolean) {
            // Light mode gives dark status-bar icons on a light background.
            val w = window as Window
            WindowInsetsControllerCompat(w, w.decorView).isAppearanceLightStatusBars = light
        }
    }
}
