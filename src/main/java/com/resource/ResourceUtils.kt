/*
 * Converts dp to pixels with the display density of the Resources passed in, for either whole or
 * fractional dp.
 */
package com.resource

import android.content.res.Resources
import android.util.TypedValue

/** Dimensions in pixels. */
object ResourceUtils {
    @JvmStatic
    fun dpToPx(resources: Resources, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

    /**
     * The Float overload keeps fractions: 1.5 dp at density 2 gives 3 px.
     */
    @JvmStatic
    fun dpToPx(resources: Resources, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}
