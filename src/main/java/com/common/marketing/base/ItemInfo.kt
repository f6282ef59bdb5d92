package com.common.marketing.base

import com.c.data.StaticImage

/** One ad creative: its image and the link it opens. */
data class ItemInfo(
    val id: String = "",
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val url: String = ""
) {
    fun linkUrl(): String = url

    fun imageStatic(): StaticImage = StaticImage(id, image, imagePath, imageGroup)
}
