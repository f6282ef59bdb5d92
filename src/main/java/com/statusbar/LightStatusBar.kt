/*
 * Reads and sets whether the status bar uses dark icons. Setting is delegated to SystemBars.
 */
package com.statusbar

import android.view.Window
import androidx.core.view.WindowCompat

fun isLightStatusBar(window: Window): Boolean = WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars

fun setLightStatusBar(window: Window, light: Boolean) = SystemBars.setLightStatusBar(window, light)
