package com.belvalix.lib.comic.data

import com.c.data.StaticImage

/** A label of a comic (a chip on the detail card). */
data class CartoonLabel(val id: String = "", val name: String = "")

/** One row of the vertical reader: a page picture or a VIP placeholder. */
open class CartoonItem

/** One page picture of a chapter. */
data class CartoonImgItem(
    val chapterId: String,
    val index: Int,
    val imageUrl: String,
    val imagePath: String,
    val imageGroup: String,
    val width: Int,
    val height: Int,
) : CartoonItem() {
    fun imageStatic(): StaticImage = StaticImage(index.toString(), imageUrl, imagePath, imageGroup)
}

/** Stands for a VIP chapter that a user who is not VIP cannot read. */
data class VipItem(val chapterId: String) : CartoonItem()

/** A chapter row of the catalog: its lock (vip), the comic's free state and whether it is being read. */
data class CartoonBookChapterLocal(
    val id: String = "",
    val index: Int = 0,
    private val title: String? = "",
    val vip: Int = 0,
    private val isDownloaded: Boolean = false,
) {
    var freeBook: Boolean = false
    var isReading: Boolean = false

    fun getTitle(): String = title.orEmpty()
    fun isDownloaded(): Boolean = isDownloaded
    fun getShowVipTxt(): Boolean = vip != 0 && !freeBook
    fun getLabelText(): String = if (getShowVipTxt()) "VIP" else ""
    fun getLabelBgId(): Int = com.comicreader.app.R.color.comicVipLabelBg
    fun getLabelColorId(): Int = com.comicreader.app.R.color.comicVipLabel
}

/** A download of chapters up to [endId]. */
data class DownTask(val bookId: String, val sourceId: String, val startId: Int, val endId: Int)
