package com.window

import android.app.Activity
import android.view.Window
import com.statusbar.SystemBars

/** The system bars of a screen. */
object WindowUtils {
    class Bar(@JvmField val window: Window) {
        fun setLightStatus(light: Boolean) = SystemBars.setLightStatusBar(window, light)
    }

    @JvmStatic
    fun insetsController(activity: Activity) = Bar(activity.window)

    @JvmStatic
    fun obtainBar(activity: Activity) = Bar(activity.window)

    @JvmStatic
    fun statusBar(activity: Activity) = Bar(activity.window)
}
