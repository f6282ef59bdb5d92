package com.milanix.novel.book.data

import com.c.data.Header
import com.c.data.StaticImage

/** The novel home feed: the banner carousel and the server's blocks. */
data class HomeData(val banners: BannerLink? = null, val blocks: List<Section> = emptyList())

/** One home block: its header (title, link of "more") and its books. */
data class Section(val id: Int = 0, val header: Header = Header(), val items: List<Book7> = emptyList())

/** A book of a home block; [uri] is the route it opens. */
data class Book7(
    val bookId: String = "",
    val coverUrl: String = "",
    val tag: String = "",
    val name: String = "",
    val description: String = "",
    val uri: String = "",
    val index: Int = 0,
)

data class BannerLink(val data: List<BannerItem> = emptyList())

data class BannerItem(val title: String = "", val uri: String = "", val imageStatic: StaticImage = StaticImage())

/** Takes the banner's place when there is none. */
data class BannerPlaceholder(val name: String = "")

/** The last row of the home feed: a tip that opens [uri]. */
data class BookTip(val title: String = "", val uri: String = "")
