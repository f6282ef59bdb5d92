package com.statusbar

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** A window's status bar: [window] and its light (dark icons) look. */
class StatusBarStyle(val window: Any?) {
    fun setLightStatusBar(light: Boolean) {
        val w = window as Window
        WindowInsetsControllerCompat(w, w.decorView).isAppearanceLightStatusBars = light
    }

    /** The same as [setLightStatusBar]. */
    fun darkModeForStatusBar(dark: Boolean) = setLightStatusBar(dark)

    /** The same as [setLightStatusBar]. */
    fun setLight(light: Boolean) = setLightStatusBar(light)
}
