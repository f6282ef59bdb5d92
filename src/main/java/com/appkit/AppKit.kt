package com.appkit

import android.content.Context
import com.zenlavia.Logger

object AppKit {
    @JvmStatic
    fun string(context: Context, id: Int): String = context.getString(id)

    @JvmStatic
    fun log(msg: String) = Logger.log(msg)
}

/** A screen that reacts to named events sent by a link (route linkEvent?event=...). */
interface EventReceiver {
    fun onEvent(event: String)
}
