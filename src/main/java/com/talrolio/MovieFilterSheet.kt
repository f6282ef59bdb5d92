package com.talrolio

/** The sorts of a movie category list, by sort id. */
object MovieFilterSheet {
    @JvmField
    val SORT_ARRAY = listOf("最新", "最热", "推荐")
}
