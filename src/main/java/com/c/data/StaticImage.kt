package com.c.data

/** A picture the server hands out: its address ([image]), its path and group in the image store. */
data class StaticImage(
    val id: String = "",
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
) {
    fun imageUrl(): String? = image.ifEmpty { null }

    fun imageIndex(): String = id
}
