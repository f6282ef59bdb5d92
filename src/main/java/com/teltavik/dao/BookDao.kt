package com.teltavik.dao

import androidx.room.util.performSuspending
import com.milanix.novel.book.ui.reader.data.BookRecord
import com.milanix.novel.book.ui.reader.data.NovelBookDetail
import com.milanix.novel.book.ui.reader.data.NovelBookLibrary
import com.milanix.novel.book.ui.reader.data.NovelChapter
import com.milanix.novel.book.ui.reader.data.NovelChapterInfo
import com.p2.a as Connection

/** The novel library's operations (Room DAO bodies) over BookRepository.database. */

private suspend fun <R> BookRepository.run(readOnly: Boolean, block: (Connection) -> R): R =
    performSuspending(database, readOnly, !readOnly) { block(Connection.of(it)) }

/** Keeps a book's detail: a new row, or the stored row with its detail columns refreshed. */
suspend fun loadBook(repository: BookRepository, book: NovelBookDetail): Any? = repository.run(false) { conn ->
    repository.detailInsertAdapter.u(conn, book)
    val stmt = conn.A0("UPDATE novel_book SET name=?, imagePath=?, imageGroup=?, intro=?, author=?, chapterCount=?, isOver=? WHERE bookId=?")
    try {
        stmt.z(1, book.name); stmt.z(2, book.imagePath); stmt.z(3, book.imageGroup); stmt.z(4, book.intro)
        stmt.z(5, repository.converters.author(book.author)); stmt.e(6, book.chapterCount.toLong())
        stmt.e(7, if (book.isOver) 1 else 0); stmt.z(8, book.bookId)
        stmt.x0()
    } finally {
        stmt.close()
    }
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

/** The catalog rows of a book, in chapter order. */
suspend fun chapterInfos(repository: BookRepository, bookId: String): List<NovelChapterInfo> = repository.run(true) { conn ->
    val stmt = conn.A0("SELECT `index`, `title`, `isDownloaded`, `vip` FROM novel_chapter WHERE bookId=? ORDER BY `index` ASC")
    try {
        stmt.z(1, bookId)
        val list = ArrayList<NovelChapterInfo>()
        while (stmt.x0()) list.add(NovelChapterInfo(stmt.y(0).toInt(), if (stmt.H(1)) null else stmt.V(1), stmt.y(2) != 0L, stmt.y(3).toInt()))
        list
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

/** Puts a book into the library, or takes it out. */
suspend fun setFavor(repository: BookRepository, book: NovelBookLibrary, favor: Boolean): Any? = repository.run(false) { conn ->
    repository.libraryInsertAdapter.u(conn, book.copy(isFavor = favor))
    FavorUpdate(book.bookId, favor, 0).invoke(conn)
}

/** The ids of the books in the library, the last read first. */
suspend fun favorBookIds(repository: BookRepository): List<String> = repository.run(true) { conn ->
    val stmt = conn.A0("SELECT bookId FROM novel_book WHERE isFavor=1 ORDER BY lastReadAt DESC")
    try {
        val list = ArrayList<String>()
        while (stmt.x0()) if (!stmt.H(0)) list.add(stmt.V(0))
        list
    } finally {
        stmt.close()
    }
}
