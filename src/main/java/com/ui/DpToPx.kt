package com.ui

import android.content.res.Resources
import com.dimens.DimensUtils

/** [dp] in pixels of these resources' display. */
fun dpToPx(resources: Resources, dp: Int): Float = DimensUtils.dpToPx(resources, dp)
