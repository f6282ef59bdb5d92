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
    fun debug(msg: String) {
        Log.d(TAG, msg)
    }
}
