package com.milanix.novel.book.data

import com.milanix.novel.book.ui.reader.data.NovelLabel

// Types of BookApi's detail and chapter endpoints (the detail screens fill in their fields).

data class BookDetail(
    val id: String = "",
    val name: String = "",
    val author: String = "",
    val intro: String = "",
    /** The cover's address (absolute, or relative to the line). */
    val imagePath: String = "",
    val labels: List<NovelLabel> = emptyList(),
    val score: String = "",
    val isOver: Boolean = false,
    val chapterCount: Int = 0,
    val commentCount: Int = 0,
)

data class BookChapter(val id: String = "", val bookId: String = "", val index: Int = 0, val title: String = "", val vip: Int = 0)
