package com.service

import android.content.Context
import com.belvalix.lib.comic.db.ComicDb
import com.database.DatabaseUtil
import com.milanix.book.query.BookDbQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The comics kept on this device, as the screens read them. */
interface ComicService {
    /** The ids of the comics on the shelf. */
    fun flow(): Flow<List<String>>

    companion object {
        fun of(context: Context): ComicService = object : ComicService {
            override fun flow(): Flow<List<String>> =
                flow<List<String>> { emit(DatabaseUtil.read(ComicDb.get(context), BookDbQuery(23))) }.flowOn(Dispatchers.IO)
        }
    }
}
