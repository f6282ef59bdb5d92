package com.teltavik.dao

import androidx.room.RoomDatabase
import com.database.DatabaseUtil
import com.milanix.book.query.BookDbQuery
import com.milanix.novel.book.ui.reader.data.NovelChapterInfo
import com.readhistory.ContinueData

/**
 * The novel library DAO in the shape Room generates: the database plus the insert and update adapters of novel_book
 * rows. Its suspend operations are in BookDao.kt (BookDaoKt); the reads run BookQuery and BookDbQuery.
 */
class BookRepository(@JvmField val database: RoomDatabase) {
    @JvmField
    val converters = BookConverters()

    @JvmField
    val detailInsertAdapter = BookInsertAdapter(this, 0)

    @JvmField
    val libraryInsertAdapter = BookInsertAdapter(this, 1)

    @JvmField
    val favorInsertAdapter = BookInsertAdapter(this, 2)

    @JvmField
    val detailUpdateAdapter = BookUpdateAdapter(this, 0)

    @JvmField
    val libraryUpdateAdapter = BookUpdateAdapter(this, 1)

    /** The novel history of the home tab, at most 6 books (BookDbQuery 17); Room runs it off the main thread. */
    @Suppress("UNCHECKED_CAST")
    fun queryBooks(): List<ContinueData> = DatabaseUtil.performBlocking(database, true, false, BookDbQuery(this, 17)) as List<ContinueData>

    /** The catalog of a book as the library keeps it (BookQuery 4): its chapters in order, each with its download state. */
    suspend fun firstOrNull(bookId: String): List<NovelChapterInfo> = DatabaseUtil.read(database, BookQuery(bookId, 4))
}
