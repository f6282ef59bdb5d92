package com.utils

import com.zenlavia.Logger

/** A debug log line. */
object WindowUtils {
    @JvmStatic
    fun log(msg: String) = Logger.log(msg)
}
