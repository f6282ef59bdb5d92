package com.milanix.novel.book.ui.reader.data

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
