package com.talrolio

/** The sorts of a video category list, by sort id. */
object SortOptions {
    @JvmField
    val names = listOf("最新", "最热", "推荐")
}
