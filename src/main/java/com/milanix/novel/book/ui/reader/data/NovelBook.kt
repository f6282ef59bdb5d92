package com.milanix.novel.book.ui.reader.data

// Types of the reader and its library database (BookApi reader endpoints, novel_book, novel_chapter).

/** A novel's detail from the server, as kept in novel_book. */
data class NovelBookDetail(
    val bookId: String = "",
    val name: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val intro: String = "",
    val author: String? = "",
    val labels: List<NovelLabel>? = emptyList(),
    val chapterCount: Int = 0,
    val isOver: Boolean = false,
    val vip: Int = 0,
    val freeStartTime: Long = 0,
    val freeExpiredTime: Long = 0,
    val lastCheckAt: Long = System.currentTimeMillis(),
    val lastUpdatedChapterCount: Int = 0,
) {
    /** The labels' names, as the library keeps them. */
    val labelNames: List<String>? get() = labels?.map { it.name }
}

/** A novel put into the library (novel_book row with isFavor). */
data class NovelBookLibrary(
    val bookId: String = "",
    val name: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val intro: String = "",
    val author: String? = "",
    val labels: List<String>? = emptyList(),
    val lastUpdatedChapterCount: Int = 0,
    val lastUpdatedChapter: String? = "",
    val isOver: Boolean = false,
    val isFavor: Boolean = true,
    val vip: Int = 0,
    val freeStartTime: Long = 0,
    val freeExpiredTime: Long = 0,
)

/** A favourite novel as the server's favour list returns it, with the chapter read last. */
data class NovelBookFavor(
    val bookId: String = "",
    val name: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val intro: String = "",
    val author: String? = "",
    val labels: List<String>? = emptyList(),
    val currentChapterIndex: Int = 0,
    val lastUpdatedChapterCount: Int = 0,
    val lastUpdatedChapter: String? = "",
    val isOver: Boolean = false,
    val isFavor: Boolean = true,
    val vip: Int = 0,
    val freeStartTime: Long = 0,
    val freeExpiredTime: Long = 0,
)

/** A chapter from the server's chapter list; content is filled when the text is loaded. */
data class NovelChapter(
    val id: String = "",
    val bookId: String = "",
    val index: Int = 0,
    val title: String = "",
    val contentGroup: String = "",
    val contentPath: String = "",
    val vip: Int = 0,
    var content: String = "",
    var isDownloaded: Boolean = false,
)

/** A chapter row of novel_chapter as the catalog shows it. */
data class NovelChapterInfo(val index: Int, val title: String?, val isDownloaded: Boolean, val vip: Int)

/** Where the reader stands in a book, as novel_book keeps it. */
data class BookRecord(
    val bookId: String,
    val isFavor: Boolean,
    val currentChapterIndex: Int,
    val currentChapterTitle: String,
    val currentChapterPosition: Int,
    val lastReadAt: Long,
)

/** A reader font: the default one is built in, the others are downloaded from url. */
data class Font(val fontName: String = "", val regularName: String = "", val url: String = "", val isSelected: Boolean = false) {
    /** A server font whose file is not in the font folder yet. */
    val canDownload: Boolean
        get() = url.isNotEmpty() && com.zalratec.display.FontLoader.fontDir?.let { java.io.File(it, fontName).exists() } != true

    companion object {
        val DEFAULT = Font("default", "系统字体", "")
    }
}

/** Text size (sp), line spacing multiplier and font of the page text. */
data class Typeset @JvmOverloads constructor(
    val textSize: Float = 18f,
    val lineSpacing: Float = 1.5f,
    val font: String = Font.DEFAULT.fontName,
    val fontRegularName: String = Font.DEFAULT.regularName,
)

/** The page's measured text area in pixels. */
data class ReadingSize(val width: Int, val height: Int) {
    val isEmpty: Boolean get() = width <= 0 || height <= 0
}

/** One page of a chapter: chapter index, page index in it, its text and where the text starts. */
data class ReadingPage(
    val chapter: Int,
    val index: Int,
    val content: CharSequence,
    val start: Int = 0,
    val kind: Int = 1,
    val id: Long = 0,
) {
    /** The page's kind under the name the page views use: 1 text, 10 advert, 100 simple. */
    val type: Int get() = kind
}
