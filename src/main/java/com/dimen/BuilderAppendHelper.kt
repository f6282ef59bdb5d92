package com.dimen

import android.content.res.Resources

object BuilderAppendHelper {
    /** [dp] in pixels (the same as com.outline.BuilderAppendHelper.dimension). */
    @JvmStatic
    fun toPixels(receiver: Resources, expression: String, dp: Int, resources: Resources): Float =
        com.outline.BuilderAppendHelper.dimension(receiver, expression, dp, resources)
}
