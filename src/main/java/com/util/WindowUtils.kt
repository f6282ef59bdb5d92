/*
 * Wraps an activity's window in a Controller that sets whether status-bar icons are drawn for a
 * light background; both factories and both setters behave alike.
 */
package com.util

import android.app.Activity
import android.view.Window
import androidx.core.view.WindowCompat

/** Status bar helpers. */
object WindowUtils {
    class Controller(val window: Window) {
        fun setLightStatusBar(light: Boolean) {
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
        }

        fun lightStatusBar(light: Boolean) = setLightStatusBar(light)
    }

    @JvmStatic
    fun getController(activity: Activity): Controller = Controller(activity.window)

    @JvmStatic
    fun statusBarOf(activity: Activity): Controller = Controller(activity.window)
}
