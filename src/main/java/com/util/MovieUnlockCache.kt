package com.util

import com.zenlavia.Logger
import com.zenlavia.MovieExpiredCache
import com.zenlavia.MovieExpiredTime

/** The movie unlock records under the name MovieCommon uses. */
object MovieUnlockCache {
    @JvmStatic
    fun find(id: String): MovieExpiredTime? = MovieExpiredCache.getExpiredTime(id)
}

fun Int.formatDuration(): String = Logger.formatDuration(this)

fun Int.formatCount(): String = Logger.formatCount(this)

fun getString(id: Int): String = Logger.getString(id)
