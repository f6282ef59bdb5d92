package com.logging

import com.zenlavia.Logger

/** Debug log lines. */
object LogUtils {
    /** Logs [value] after [prefix]. */
    @JvmStatic
    fun logValue(value: Any?, prefix: String) = Logger.log(prefix + value)

    /** Logs [message] and the failure; [name] is the checked parameter's name. */
    @JvmStatic
    fun checkAndLog(value: Any?, name: String, message: String, error: Throwable) {
        requireNotNull(value) { name }
        Logger.log(message + error)
    }
}
