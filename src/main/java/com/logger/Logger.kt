/*
 * Writes debug messages to Logcat under the tag "novel".
 */
package com.logger

import android.util.Log

object Logger {
    @JvmStatic
    fun debug(msg: String) {
        Log.d("novel", msg)
    }
}
