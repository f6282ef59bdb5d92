/*
 * Converts dp to pixels by delegating to ResourceUtils.dpToPx.
 */
package com.dimen

import android.content.res.Resources
import com.resource.ResourceUtils

object DimenUtils {
    @JvmStatic
    fun dp(resources: Resources, dp: Int): Float = ResourceUtils.dpToPx(resources, dp)
}
