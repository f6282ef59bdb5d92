package com.detail

import android.content.Context
import com.bookdb.BookDbProvider
import com.milanix.novel.book.data.BookDetail
import com.milanix.novel.book.ui.reader.data.NovelBookLibrary
import com.teltavik.dao.readRecord
import com.teltavik.dao.setFavor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The detail page's view of the local novel library (novel_book). */
class DetailRepository(context: Context, private val bookId: () -> String) {
    private val context = context.applicationContext
    private val dao get() = BookDbProvider.get(context).bookRepository()

    suspend fun isFavor(): Boolean = com.teltavik.dao.isFavor(dao, bookId()) == true

    /** The saved chapter index, or -1 when the book was never read. */
    suspend fun savedChapter(): Int = readRecord(dao, bookId())?.takeIf { it.lastReadAt > 0 }?.currentChapterIndex ?: -1

    suspend fun setFavor(book: BookDetail, favor: Boolean) {
        setFavor(dao, NovelBookLibrary(bookId = book.id, name = book.name, imagePath = book.imagePath, intro = book.intro,
            author = book.author, labels = book.labels.map { it.name }, isOver = book.isOver), favor)
    }

    /** The book's favourite state as stored. */
    fun bookThumbLike(): Flow<Boolean> = flow { emit(isFavor()) }
}
