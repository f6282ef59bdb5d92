package com.c.data

/** A cover or ad image: its URL, the path it is cached under and its image group. */
data class StaticImage(val id: String = "", val image: String = "", val imagePath: String = "", val imageGroup: String = "") {
    fun imageUrl(): String = image

    fun imageIndex(): Int = 0
}
