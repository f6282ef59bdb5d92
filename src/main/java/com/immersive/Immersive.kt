package com.immersive

import android.view.WindowManager
import com.statusbar.SystemBars

/** Lets the content draw under a transparent status bar. */
object Immersive {
    @JvmStatic
    fun apply(bar: SystemBars.Bar) {
        bar.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        bar.setColor(0)
    }
}
