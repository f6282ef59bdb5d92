package com.debug

import com.log.LogWrapper

/** A debug log line. */
object DebugLog {
    @JvmStatic
    fun print(msg: String) = LogWrapper.print(msg)
}
