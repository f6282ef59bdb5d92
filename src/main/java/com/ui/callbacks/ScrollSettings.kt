package com.ui.callbacks

import android.content.res.Resources

/** The gap between pages in scroll mode, [gapDp] dp. */
class ScrollSettings(val gapDp: Int) {
    val gap: Int get() = (gapDp * Resources.getSystem().displayMetrics.density).toInt()
}
