package com.milanix.novel.book.ui.reader.data

/** A chapter row of novel_chapter as the catalog shows it. */
data class NovelChapterInfo(val index: Int, val title: String?, val isDownloaded: Boolean, val vip: Int)
