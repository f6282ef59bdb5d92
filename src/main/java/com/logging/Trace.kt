package com.logging

import android.util.Log

/** Debug traces of the network stack. */
object Trace {
    @JvmStatic
    fun logFlag(label: String, flag: Boolean) {
        Log.d("trace", "$label $flag")
    }
}
