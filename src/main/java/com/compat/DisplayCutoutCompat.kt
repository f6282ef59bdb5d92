package com.compat

import android.os.Build
import android.view.WindowManager

/** Lets the window lay out into the display cutout. */
object DisplayCutoutCompat {
    @JvmStatic
    fun update(lp: WindowManager.LayoutParams) {
        if (Build.VERSION.SDK_INT >= 28) lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
