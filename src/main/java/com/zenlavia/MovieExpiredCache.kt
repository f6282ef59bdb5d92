package com.zenlavia

import com.tencent.mmkv.MMKV

/**
 * Movies unlocked on this device (bought with gold): movie id → unlock expiry (ms), kept in the "unlock" store.
 * An entry past its expiry counts as absent.
 */
object MovieExpiredCache {
    private val store: MMKV by lazy { MMKV.mmkvWithID("unlock") }

    @JvmStatic
    fun put(id: String, expiredAt: Long, text: String) {
        store.encode("movie_$id", "$expiredAt|$text")
    }

    @JvmStatic
    fun getExpiredTime(id: String): MovieExpiredTime? {
        val raw = store.decodeString("movie_$id", null) ?: return null
        val at = raw.substringBefore('|').toLongOrNull() ?: return null
        return if (at > System.currentTimeMillis()) MovieExpiredTime(at, raw.substringAfter('|')) else null
    }

    @JvmStatic
    fun getMovieUnLockData(id: String): MovieExpiredTime? = getExpiredTime(id)

    @JvmStatic
    fun get(id: String): MovieExpiredTime? = getExpiredTime(id)
}

fun Int.durationToText(): String = Logger.formatDuration(this)

fun Int.playCountToText(): String = Logger.formatCount(this)

fun getString(id: Int): String = Logger.getString(id)
