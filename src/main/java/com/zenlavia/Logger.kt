package com.zenlavia

import android.content.Context
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.appctx.AppContext
import com.common.AppUtils
import com.common.LocalInitData
import com.milanix.novel.network.BookApi
import com.network.ServiceLocator
import com.request.RequestUtils
import com.sybelix.data.SyncBook
import com.tencent.mmkv.MMKV
import java.io.File

/** The app's log and string helpers; each area adds the members its files call. */
object Logger {
    private const val TAG = "novel"

    /** The DB clean-up, set by the `widget` start-up task. */
    @JvmField
    var pendingTask: Function0<*>? = null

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

    @JvmStatic
    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    /** Today as yyyy-MM-dd. */
    @JvmStatic
    fun todayDate(): String = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())

    /** The day the novel reading time was last counted. */
    @JvmStatic
    fun lastReadDate(): String = com.readersettings.ReadTimeStore.novelReadDate

    @JvmStatic
    fun setNovelReadTime(time: Long) {
        com.readersettings.ReadTimeStore.novelReadTime = time
    }

    /** Logs a reading span of a book. */
    @JvmStatic
    fun reportReadTime(bookId: String, chapterId: String, chapterIndex: Int, chapterCount: Int, start: Long, end: Long, type: String) {
        log("readTime", "$type $bookId $chapterId $chapterIndex/$chapterCount ${end - start}ms")
    }

    /** Sends a favourite change to the account's favourites on the server (user/syncFavor). */
    @JvmStatic
    fun syncFavor(book: SyncBook) {
        log("syncFavor", book.toString())
        RequestUtils.request(ServiceLocator.create(BookApi::class.java).syncFavor(book), ProcessLifecycleOwner.get()) {}
    }

    /** Milliseconds as minutes read. */
    @JvmStatic
    fun formatReadTime(time: Long): String = (time / 60_000).toString()

    /** A screen visited: the content id and its kind ("comic", ...). */
    @JvmStatic
    fun logVisit(id: String, type: String) {
        Log.d(TAG, "visit $type $id")
    }

    @JvmStatic
    fun getString(context: Context, id: Int): String = context.getString(id)

    /** Today as yyyy-MM-dd. */
    @JvmStatic
    fun today(): String = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())

    /** Downloads started on the day of KvStoreSettings.downloadDate. */
    @JvmStatic
    fun downloadCount(): Int = com.tencent.mmkv.MMKV.defaultMMKV().decodeInt("downloadCount", 0)

    /** Downloads allowed a day. */
    @JvmStatic
    fun downloadDayMax(): Int = 5

    @JvmStatic
    fun addDownloadCount() {
        val kv = com.tencent.mmkv.MMKV.defaultMMKV()
        val count = if (com.stats.KvStoreSettings.downloadDate == today()) downloadCount() else 0
        com.stats.KvStoreSettings.downloadDate = today()
        kv.encode("downloadCount", count + 1)
    }

    @JvmStatic
    fun recordDownload(id: String, type: String) {
        Log.d(TAG, "download $type $id")
    }

    /** Adds the time read (start..end ms) to today's total of the kind ("comicReadTime" in store "readTime"). */
    @JvmStatic
    fun recordReadTime(id: String, chapterId: String, index: Int, position: Int, start: Long, end: Long, type: String) {
        val kv = com.tencent.mmkv.MMKV.mmkvWithID("readTime")
        val total = if (kv.decodeString("${type}ReadDate", "") == today()) kv.decodeLong("${type}ReadTime", 0L) else 0L
        kv.encode("${type}ReadDate", today())
        kv.encode("${type}ReadTime", total + (end - start).coerceAtLeast(0L))
    }

    @JvmStatic
    fun trace(msg: String) {
        Log.d(TAG, msg)
    }

    /** Seconds as "mm:ss", or "h:mm:ss" from an hour on. */
    @JvmStatic
    fun formatDuration(seconds: Int): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(m, s)
    }

    /** A count as shown beside a play or like icon: 12345 → "1.2w". */
    @JvmStatic
    fun formatCount(count: Int): String = if (count >= 10000) "%.1fw".format(count / 10000f) else count.toString()

    @JvmStatic
    fun formatPlayCount(count: Int): String = formatCount(count)
    /** The id-division path part of a book id ("novel/detail/{idDiv}/{id}/..."): the id divided by 1000. */
    @JvmStatic
    fun key(id: String): Int = (id.toLongOrNull() ?: 0L).div(1000).toInt()
}
