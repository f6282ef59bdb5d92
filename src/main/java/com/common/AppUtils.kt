/*
 * Static helpers for Java callers: string lookup, debug logging, saving dohId, and counting days
 * from a first-start time kept in MMKV.
 */
package com.common

import android.content.Context
import android.util.Log
import com.tencent.mmkv.MMKV

object AppUtils {
    private const val DAY_MS = 24 * 60 * 60 * 1000L

    @JvmStatic
    fun getString(context: Context, id: Int): String = context.getString(id)

    /** Days since the app was first started, counting that day as day 1. */
    @JvmStatic
    fun appDays(): Int {
        val kv = MMKV.defaultMMKV()
        var first = kv.decodeLong("firstStartTime", 0L)
        if (first == 0L) {
            first = System.currentTimeMillis()
            kv.encode("firstStartTime", first)
        }
        // Whole days elapsed, floored, plus one: 30 hours after first start gives 1 + 1 = 2.
        return ((System.currentTimeMillis() - first) / DAY_MS).toInt() + 1
    }

    @JvmStatic
    fun log(msg: String) {
        Log.d("app", msg)
    }

    @JvmStatic
    fun setDohId(id: String) {
        MMKV.defaultMMKV().encode("dohId", id)
    }
}
