package com.collection

/** List lookups of the comment rows. */
object CollectionUtils {
    /** The index of the first item that [filter] equals (a filter matches items through its equals), or -1. */
    @JvmStatic
    fun indexOfMatch(list: List<*>, filter: Any): Int = list.indexOfFirst { filter == it }

    /** The index of the first item that [predicate] accepts, or -1. */
    @JvmStatic
    fun findIndex(list: List<*>, predicate: (Any?) -> Boolean): Int = list.indexOfFirst(predicate)
}
