package com.database

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking as roomPerformBlocking
import androidx.room.util.performSuspending as roomPerformSuspending

/**
 * Room's DBUtil runs a job on a connection of the database; here the job gets the connection as [com.p2.a], the
 * type the library's DAO bodies (BookQuery, BookDbQuery, BookDetailAction, ...) take.
 */
object DatabaseUtil {
    suspend fun performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (Any) -> Any?): Any? =
        roomPerformSuspending(db, isReadOnly, inTransaction) { block(com.p2.a.of(it)) }

    @JvmStatic
    fun performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (Any) -> Any?): Any? =
        roomPerformBlocking(db, isReadOnly, inTransaction) { block(com.p2.a.of(it)) }

    /** A read-only job outside a transaction, its result as the caller's type. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> read(db: RoomDatabase, query: (Any) -> Any?): R = performSuspending(db, true, false, query) as R
}
