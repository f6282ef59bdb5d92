/*
 * Sets the status-bar colour, icon darkness and edge-to-edge layout of a window through
 * WindowCompat.
 */
package com.statusbar

import android.app.Activity
import android.view.Window
import androidx.core.view.WindowCompat

/** Status-bar helpers for a screen's window. */
object SystemBars {
    class Bar(val window: Window) {
        fun setColor(color: Int) {
            window.statusBarColor = color
        }

        /**
         * Dark icons are the light status-bar appearance, so dark is passed straight through as
         * light.
         */
        fun setDarkIcons(dark: Boolean) {
            setLightStatusBar(window, dark)
        }
    }

    @JvmStatic
    fun of(activity: Activity): Bar = Bar(activity.window)

    /**
     * Passing false lets the content draw behind the system bars.
     */
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, fits: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, fits)
    }

    @JvmStatic
    fun setLightStatusBar(window: Window, light: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
