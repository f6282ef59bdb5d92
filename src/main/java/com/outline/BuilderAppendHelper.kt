package com.outline

import android.content.res.Resources
import android.util.TypedValue

object BuilderAppendHelper {
    /** The same as [dimension]. */
    @JvmStatic
    fun dp(receiver: Resources, expression: String, dp: Int, resources: Resources): Float = dimension(receiver, expression, dp, resources)

    /** [prefix] followed by [value]. */
    @JvmStatic
    fun append(prefix: String, value: String): String = prefix + value

    /** [dp] in pixels of [resources]' display ([expression] names the checked receiver). */
    @JvmStatic
    fun dimension(receiver: Resources, expression: String, dp: Int, resources: Resources): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
}
