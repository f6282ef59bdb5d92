package com.service

import android.content.Context
import com.belvalix.lib.comic.db.ComicDb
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
                flow { emit(ComicDb.get(context).comicDao().favorIds()) }.flowOn(Dispatchers.IO)
        }
    }
}
