package com.statusbar

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** A window's status bar: [window] and its light (dark icons) look. */
class StatusBarStyle(val window: Window) {
    val barWindow: Window get() = window
    val target: Window get() = window

    fun setLightStatusBar(light: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }

    fun setLightStatus(light: Boolean) = setLightStatusBar(light)

    /** The same as [setLightStatusBar]. */
    fun darkModeForStatusBar(dark: Boolean) = setLightStatusBar(dark)

    /** The same as [setLightStatusBar]. */
    fun setDarkFont(dark: Boolean) = setLightStatusBar(dark)

    fun setLight(light: Boolean) = setLightStatusBar(light)
}
