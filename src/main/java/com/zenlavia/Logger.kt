package com.zenlavia

import android.content.Context
import android.util.Log
import com.appctx.AppContext
import com.common.AppUtils
import com.common.LocalInitData
import com.tencent.mmkv.MMKV
import java.io.File

/** The app's log and string helpers; each area adds the members its files call. */
object Logger {
    private const val TAG = "novel"

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun log(key: String, msg: String) {
        Log.d(TAG, "$key $msg")
    }

    /** A string resource through the Application. */
    @JvmStatic
    fun getString(id: Int): String = AppContext.get().getString(id)

    @JvmStatic
    fun getText(context: Context, id: Int): String = context.getString(id)

    @JvmStatic
    fun string(context: Context, id: Int): String = context.getString(id)

    /** Days since the first start, counting that day as day 1. */
    @JvmStatic
    fun getDays(): Int = AppUtils.appDays()

    /** Bytes of the files under [dir]. */
    @JvmStatic
    fun dirSize(dir: File): Long = dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() }

    /** Deletes what the app's cache folders hold (internal and external). */
    @JvmStatic
    fun clearCache(context: Context) {
        for (dir in listOfNotNull(context.cacheDir, context.externalCacheDir)) dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** The name of the DoH resolver in use (as saved by [saveDoh]), else the first one. */
    @JvmStatic
    fun getCurrentDoh(): String {
        val dohs = LocalInitData.get().dohs
        val id = MMKV.defaultMMKV().decodeString("dohId", "")
        return (dohs.find { it.id == id } ?: dohs.firstOrNull())?.name ?: ""
    }

    @JvmStatic
    fun saveDoh(id: String) = AppUtils.setDohId(id)
}
