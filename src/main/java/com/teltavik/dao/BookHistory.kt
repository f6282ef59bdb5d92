package com.teltavik.dao

import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.p2.c as Statement
import com.readhistory.ContinueData

/** Reads novel_book rows (SELECT * in the table's column order) as ContinueData. */
private fun Statement.continueList(): List<ContinueData> {
    val list = ArrayList<ContinueData>()
    while (x0()) {
        list.add(
            ContinueData(
                bookId = V(0), name = V(1), imagePath = V(2), imageGroup = V(3), intro = V(4),
                author = if (H(5)) "" else V(5), isFavor = y(9) != 0L, chapterCount = y(8).toInt(),
                currentChapterTitle = V(13), currentChapterIndex = y(14).toInt(), lastReadAt = y(16),
            ),
        )
    }
    return list
}

private fun <R> query(conn: Any, sql: String, bind: (Statement) -> Unit = {}, read: (Statement) -> R): R {
    val stmt = com.p2.a.of(conn).A0(sql)
    try {
        bind(stmt)
        return read(stmt)
    } finally {
        stmt.close()
    }
}

/** The novel history of the home tab, at most 6 books (blocking: Room runs it off the main thread). */
fun homeHistory(repository: BookRepository): List<ContinueData> = performBlocking(repository.database, true, false) { conn ->
    query(conn, "SELECT * FROM novel_book where lastReadAt>0 ORDER BY lastCheckAt DESC LIMIT ?", { it.e(1, 6) }) { it.continueList() }
}

/** The book of the continue-reading card: the one read last that has a chapter title, or null. */
suspend fun lastRead(repository: BookRepository): ContinueData? = performSuspending(repository.database, true, false) { conn ->
    query(conn, "SELECT * FROM novel_book WHERE lastReadAt > 0 AND length(currentChapterTitle)>0 ORDER BY lastReadAt DESC LIMIT 1") { it.continueList().firstOrNull() }
}

/** The novel shelf: the favourite books. */
suspend fun shelfBooks(repository: BookRepository): List<ContinueData> = performSuspending(repository.database, true, false) { conn ->
    query(conn, "SELECT * FROM novel_book WHERE isFavor=1 ORDER BY lastReadAt DESC") { it.continueList() }
}

/** The novel history: the books read. */
suspend fun historyBooks(repository: BookRepository): List<ContinueData> = performSuspending(repository.database, true, false) { conn ->
    query(conn, "SELECT * FROM novel_book where lastReadAt>0 ORDER BY lastCheckAt DESC") { it.continueList() }
}
