package com.dbtasks

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The start-up DB clean-up statements by kind: 0 empties the cached comic chapters. The statements of kinds
 * 13, 19 and 29 are not in the first commit: they clean nothing.
 */
class DbCallback(private val kind: Int) : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(db: SupportSQLiteDatabase) {
        if (kind == 0) db.execSQL("DELETE from comic_chapter")
    }
}
