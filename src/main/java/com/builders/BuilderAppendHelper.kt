package com.builders

import android.content.res.Resources
import com.resource.ResourceUtils

/** R8-outlined helper: dp to pixels after a not-null check of the resources expression. */
object BuilderAppendHelper {
    @JvmStatic
    fun toPixels(checked: Resources, expression: String, dp: Int, resources: Resources): Float {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(checked, expression)
        return ResourceUtils.dpToPx(resources, dp)
    }
}
