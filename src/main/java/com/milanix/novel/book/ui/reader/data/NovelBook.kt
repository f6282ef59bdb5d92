package com.milanix.novel.book.ui.reader.data

// Types of BookApi's reader endpoints (the reader fills in their fields).

data class NovelBookDetail(val id: String = "", val name: String = "", val author: String = "", val intro: String = "")

data class NovelChapter(val id: String = "", val bookId: String = "", val index: Int = 0, val title: String = "", val vip: Boolean = false)

data class NovelBookFavor(val bookId: String = "", val updatedAt: Long = 0)

data class NovelBookLibrary(val bookId: String = "", val name: String = "", val chapterCount: Int = 0)

data class Font(val fontName: String = "", val regularName: String = "", val url: String = "")
