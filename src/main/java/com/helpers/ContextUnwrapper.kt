package com.helpers

/** List helper of the start-up files. */
object ContextUnwrapper {
    @JvmStatic
    fun listOf(item: String): List<String> = kotlin.collections.listOf(item)
}
