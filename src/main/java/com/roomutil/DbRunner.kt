package com.roomutil

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/** Runs [callback] on [database]'s writable connection. */
object DbRunner {
    @JvmStatic
    fun execute(database: RoomDatabase, callback: (SupportSQLiteDatabase) -> Unit) = callback(database.openHelper.writableDatabase)
}
