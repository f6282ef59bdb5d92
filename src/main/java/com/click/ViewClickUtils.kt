package com.click

import android.view.View
import kotlin.math.roundToInt

/** Click helpers. */
object ViewClickUtils {
    @JvmStatic
    fun onClick(view: View, action: () -> Unit) = view.setOnClickListener { action() }

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
