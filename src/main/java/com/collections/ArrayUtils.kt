package com.collections

/** Array helpers of the start-up files. */
object ArrayUtils {
    @JvmStatic
    fun toList(items: Array<String>): List<String> = items.toList()
}
