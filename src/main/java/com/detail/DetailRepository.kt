package com.detail

import android.content.Context
import com.milanix.novel.book.data.BookDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The detail page's view of the local novel library (novel_book). INTERIM until the library database lands. */
class DetailRepository(context: Context, private val bookId: () -> String) {
    suspend fun isFavor(): Boolean = false

    suspend fun savedChapter(): Int = -1

    suspend fun setFavor(book: BookDetail, favor: Boolean) {}

    fun bookThumbLike(): Flow<Boolean> = flow { emit(isFavor()) }
}
