package com.utils

import com.common.marketing.base.ItemInfo

object ResourceUtils {
    /** The ad items that can be shown: those with an image. */
    @JvmStatic
    fun filterItems(items: List<ItemInfo>): Collection<ItemInfo> = items.filter { it.image.isNotEmpty() }
}
