package com.teltavik.dao

import com.database.DatabaseUtil
import com.milanix.book.query.BookDbQuery
import com.milanix.novel.book.ui.reader.data.BookRecord
import com.milanix.novel.book.ui.reader.data.NovelBookDetail
import com.milanix.novel.book.ui.reader.data.NovelBookLibrary
import com.milanix.novel.book.ui.reader.data.NovelChapter
import com.p2.a as Connection
import com.readhistory.ContinueData

/** The novel library's operations (Room DAO bodies) over BookRepository.database. */

@Suppress("UNCHECKED_CAST")
private suspend fun <R> BookRepository.run(readOnly: Boolean, block: (Connection) -> R): R =
    DatabaseUtil.performSuspending(database, readOnly, !readOnly) { block(it as Connection) } as R

/** Keeps a book's detail: a new row, or the stored row with its detail columns updated (BookDetailAction). */
suspend fun loadBook(repository: BookRepository, book: NovelBookDetail): Any? = repository.run(false) { conn ->
    if (BookDetailAction(repository, book, 0).invoke(conn) == -1L) BookDetailAction(repository, book, 1).invoke(conn)
    Unit
}

/** Keeps a book's chapter list; chapters already stored keep their text. */
suspend fun loadChapters(repository: BookRepository, chapters: List<NovelChapter>): Any? = repository.run(false) { conn ->
    val stmt = conn.A0("INSERT OR IGNORE INTO `novel_chapter` (`id`,`bookId`,`index`,`title`,`contentGroup`,`contentPath`,`vip`) VALUES (?,?,?,?,?,?,?)")
    try {
        for (c in chapters) {
            stmt.reset(); stmt.clearBindings()
            stmt.z(1, c.id); stmt.z(2, c.bookId); stmt.e(3, c.index.toLong()); stmt.z(4, c.title)
            stmt.z(5, c.contentGroup); stmt.z(6, c.contentPath); stmt.e(7, c.vip.toLong())
            stmt.x0()
        }
    } finally {
        stmt.close()
    }
    Unit
}

/** Stores chapter texts and marks those chapters downloaded. */
suspend fun download(repository: BookRepository, chapters: List<NovelChapter>): Any? = repository.run(false) { conn ->
    val stmt = conn.A0("UPDATE novel_chapter SET content=?, isDownloaded=1 WHERE id=?")
    try {
        for (c in chapters) {
            stmt.reset(); stmt.clearBindings()
            stmt.z(1, c.content); stmt.z(2, c.id)
            stmt.x0()
        }
    } finally {
        stmt.close()
    }
    Unit
}

/** The stored text of a downloaded chapter, or null. */
suspend fun chapterContent(repository: BookRepository, chapterId: String): String? = repository.run(true) { conn ->
    val stmt = conn.A0("SELECT content FROM novel_chapter WHERE id=? AND isDownloaded=1")
    try {
        stmt.z(1, chapterId)
        if (stmt.x0() && !stmt.H(0)) stmt.V(0) else null
    } finally {
        stmt.close()
    }
}

/** Saves where the reader stands: chapter, its title, the position in it, and the time read. */
suspend fun saveProgress(repository: BookRepository, bookId: String, chapterIndex: Int, chapterTitle: String, position: Int): Any? = repository.run(false) { conn ->
    val stmt = conn.A0("UPDATE novel_book SET currentChapterIndex=?, currentChapterTitle=?, currentChapterPosition=?, lastReadAt=? WHERE bookId=?")
    try {
        stmt.e(1, chapterIndex.toLong()); stmt.z(2, chapterTitle); stmt.e(3, position.toLong())
        stmt.e(4, System.currentTimeMillis()); stmt.z(5, bookId)
        stmt.x0()
    } finally {
        stmt.close()
    }
    Unit
}

/** The stored reading state of a book, or null when it was never opened. */
suspend fun readRecord(repository: BookRepository, bookId: String): BookRecord? = repository.run(true) { conn ->
    val stmt = conn.A0("SELECT isFavor, currentChapterIndex, currentChapterTitle, currentChapterPosition, lastReadAt FROM novel_book WHERE bookId=?")
    try {
        stmt.z(1, bookId)
        if (stmt.x0()) BookRecord(bookId, stmt.y(0) != 0L, stmt.y(1).toInt(), stmt.V(2) ?: "", stmt.y(3).toInt(), stmt.y(4)) else null
    } finally {
        stmt.close()
    }
}

/** Puts a book into the library, or takes it out: its library row, new or updated where it is stored (LibraryAction). */
suspend fun setFavor(repository: BookRepository, book: NovelBookLibrary, favor: Boolean): Any? = repository.run(false) { conn ->
    val row = book.copy(isFavor = favor)
    if (LibraryAction(repository, row, 1).invoke(conn) == -1L) LibraryAction(repository, row, 0).invoke(conn)
    Unit
}

/** Whether the book is in the library (BookQuery 0); null when it is not stored. */
suspend fun isFavor(repository: BookRepository, bookId: String): Boolean? = DatabaseUtil.read(repository.database, BookQuery(bookId, 0))

/** The ids of the books in the library, the last read first (BookDbQuery 11). */
suspend fun favorBookIds(repository: BookRepository): List<String> = DatabaseUtil.read(repository.database, BookDbQuery(repository, 11))

/** The novel shelf: the favourite books (BookDbQuery 16). */
suspend fun shelfBooks(repository: BookRepository): List<ContinueData> = DatabaseUtil.read(repository.database, BookDbQuery(repository, 16))

/** The novel history: the books read (BookDbQuery 14). */
suspend fun historyBooks(repository: BookRepository): List<ContinueData> = DatabaseUtil.read(repository.database, BookDbQuery(repository, 14))
