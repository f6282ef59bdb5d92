package com.milanix.novel.book.ui.reader.data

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
