package com.milanix.novel.book.ui.reader.data

/** Where the reader stands in a book, as novel_book keeps it. */
data class BookRecord(
    val bookId: String,
    val isFavor: Boolean,
    val currentChapterIndex: Int,
    val currentChapterTitle: String,
    val currentChapterPosition: Int,
    val lastReadAt: Long,
)
