package com.roomutil

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/** Runs [callback] on a writer connection of [database], in a transaction (blocking: not on the main thread). */
object DbRunner {
    @JvmStatic
    fun execute(database: RoomDatabase, callback: (com.p2.a) -> Any?) {
        performBlocking(database, false, true) { callback(com.p2.a.of(it)) }
    }
}
