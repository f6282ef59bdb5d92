/*
 * Each method writes one Logcat debug line under the tag "trace".
 */
package com.logging

import android.util.Log

/** Debug traces of the network stack. */
object Trace {
    @JvmStatic
    fun logFlag(label: String, flag: Boolean) {
        Log.d("trace", "$label $flag")
    }

    @JvmStatic
    fun logCount(count: Int, label: String) {
        // No space is inserted: label "size=" and count 3 give "size=3".
        Log.d("trace", "$label$count")
    }

    @JvmStatic
    fun logText(label: String, text: String?) {
        Log.d("trace", "$label$text")
    }
}
