package com.window

import android.app.Activity
import com.statusbar.StatusBarStyle

/** The screen's status bar. */
fun Activity.statusBar(): StatusBarStyle = StatusBarStyle(window)
