package com.zenlavia

import android.content.Context
import android.util.Log
import com.appctx.AppContext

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
}
