/*
 * Converts a dp value of any number type to pixels using the display density; dpToPx is the same
 * conversion.
 */
package com.dimens

import android.content.res.Resources
import android.util.TypedValue

object DimensUtils {
    @JvmStatic
    fun dp(resources: Resources, value: Number): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics)

    @JvmStatic
    fun dpToPx(resources: Resources, value: Number): Float = dp(resources, value)
}
