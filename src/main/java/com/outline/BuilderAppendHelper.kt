package com.outline

import android.content.res.Resources
import android.util.TypedValue

object BuilderAppendHelper {
    /** [dp] in pixels of [resources]' display ([expression] names the checked receiver). */
    @JvmStatic
    fun dimension(receiver: Resources, expression: String, dp: Int, resources: Resources): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
}
