package com.window

import android.app.Activity
import android.view.Window
import com.statusbar.SystemBars

/** Status-bar settings of a screen. */
object WindowUtils {
    class StatusBar(val window: Window) {
        fun setDarkFont(dark: Boolean) = SystemBars.setLightStatusBar(window, dark)

        fun darkModeForStatusBar(dark: Boolean) = SystemBars.setLightStatusBar(window, dark)
    }

    @JvmStatic
    fun statusBar(activity: Activity): StatusBar = StatusBar(activity.window)
}
