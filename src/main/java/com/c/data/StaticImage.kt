package com.c.data

/** An image on the image domain: [imagePath] is its address (absolute, or relative to the line). */
data class StaticImage(val imagePath: String = "", val imageGroup: String = "", val index: Int = 0) {
    fun imageUrl(): String = imagePath

    fun imageIndex(): Int = index
}
