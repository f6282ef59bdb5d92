/*
 * Rounds a Float to the nearest Int for Java callers: 2.4f gives 2, and 2.5f gives 3.
 */
package com.views

import kotlin.math.roundToInt

object ViewClickUtils {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
