package com.milanix.novel.book.ui.reader.data

/** A novel's detail from the server, as kept in novel_book. */
data class NovelBookDetail(
    val bookId: String = "",
    val name: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val intro: String = "",
    val author: String? = "",
    val labels: List<String>? = emptyList(),
    val chapterCount: Int = 0,
    val isOver: Boolean = false,
    val vip: Int = 0,
    val freeStartTime: Long = 0,
    val freeExpiredTime: Long = 0,
    val lastCheckAt: Long = System.currentTimeMillis(),
    val lastUpdatedChapterCount: Int = 0,
)
