package com.res

import android.content.res.Resources
import android.util.TypedValue

/** Unit conversions against the system's display metrics. */
object ResourceUtils {
    /** dp (or sp for text) to pixels. */
    @JvmStatic
    fun toPixels(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)
}
