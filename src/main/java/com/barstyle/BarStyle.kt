package com.barstyle

import com.windowutil.WindowUtils

/** The app's default status bar: transparent with dark icons. */
object BarStyle {
    @JvmStatic
    fun applyDefault(bar: WindowUtils.SystemBar) {
        bar.barColor(0).darkFont(true)
    }
}
