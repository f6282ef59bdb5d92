package com.util

import android.content.res.Resources
import android.util.TypedValue

/** [dp] in pixels of these resources' display. */
fun Resources.dpToPx(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
