package com.grid

import android.content.Context

object GridUtils {
    /** Columns for a grid: [base] on a phone-wide screen, more on wider ones (one more per 180 dp beyond 360). */
    @JvmStatic
    fun spanCount(context: Context, base: Int): Int {
        val widthDp = context.resources.configuration.screenWidthDp
        return if (widthDp <= 360) base else base + (widthDp - 360) / 180
    }
}
