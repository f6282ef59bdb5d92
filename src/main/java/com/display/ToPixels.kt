package com.display

import android.content.res.Resources
import android.util.TypedValue

/** dp to pixels with these resources' display metrics. */
fun Resources.toPixels(dp: Number): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics)
