package com.bookdb

import android.content.Context
import androidx.room.Room
import com.milanix.novel.book.ui.reader.db.BookDb

/** The one novel library database of the app (file "bookDb"). */
object BookDbProvider {
    @Volatile
    private var instance: BookDb? = null

    @JvmStatic
    fun get(context: Context): BookDb = instance ?: synchronized(this) {
        instance ?: Room.databaseBuilder(context.applicationContext, BookDb::class.java, "bookDb").build().also { instance = it }
    }
}
