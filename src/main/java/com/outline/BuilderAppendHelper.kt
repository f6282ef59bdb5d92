package com.outline

import android.content.res.Resources
import android.util.TypedValue

/** Size helpers. */
object BuilderAppendHelper {
    /** [dp] in pixels of [resources]; [expression] names the resources for the null check. */
    @JvmStatic
    fun dimension(resources: Resources, expression: String, dp: Int, res: Resources): Float {
        checkNotNull(resources) { expression }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), res.displayMetrics)
    }
}
