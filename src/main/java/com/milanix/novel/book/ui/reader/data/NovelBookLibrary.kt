package com.milanix.novel.book.ui.reader.data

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
