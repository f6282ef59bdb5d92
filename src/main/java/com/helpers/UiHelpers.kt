package com.helpers

import android.view.Window
import androidx.core.view.WindowCompat
import com.window.WindowUtils

object UiHelpers {
    /** Lets the content draw behind the transparent status bar ([edgeToEdge]) with light or dark icons. */
    @JvmStatic
    fun setupSystemBars(window: Window, edgeToEdge: Boolean, statusBarColor: Int, controller: com.statusbar.StatusBarStyle, lightIcons: Boolean) {
        if (edgeToEdge) WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarColor
        controller.setLightStatusBar(lightIcons)
    }
}
