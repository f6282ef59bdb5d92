package com.windowutil

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Window helpers: the status bar of an activity, and the reader's immersive window mode. */
object WindowUtils {
    /** An activity's status bar: light or dark icons and its colour. */
    class SystemBar(val activity: Activity) {
        private val controller get() = WindowCompat.getInsetsController(activity.window, activity.window.decorView)

        fun darkFont(dark: Boolean): SystemBar = apply { controller.isAppearanceLightStatusBars = dark }

        fun barColor(color: Int): SystemBar = apply { activity.window.statusBarColor = color }
    }

    @JvmStatic
    fun systemBar(activity: Activity): SystemBar = SystemBar(activity)

    /** Full screen hides the system bars until swiped in; otherwise they show. */
    @JvmStatic
    fun applyWindowMode(window: Window, fullScreen: Boolean) {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        if (fullScreen) {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
