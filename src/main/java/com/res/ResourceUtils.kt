package com.res

import android.content.res.Resources
import android.util.TypedValue
import com.appctx.AppContext

object ResourceUtils {
    @JvmStatic
    fun dpToPx(resources: Resources, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(AppContext.get().resources, dp).toInt()
}
