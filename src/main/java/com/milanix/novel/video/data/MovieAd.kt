package com.milanix.novel.video.data

import com.common.marketing.base.ItemInfo
import com.utils.ResourceUtils

data class MovieAd(
    val id: String,
    val duration: Int = 0,
    val canClose: Boolean = false,
    val items: List<ItemInfo> = emptyList(),
) {
    fun durationType() = duration > 0

    /**
     * A random item with an image, or null when none has one.
     */
    fun adItem(): ItemInfo? {
        return ResourceUtils.filterItems(items).randomOrNull()
    }
}
