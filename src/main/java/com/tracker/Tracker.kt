package com.tracker

import android.util.Log

/** Analytics events; this build only logs them. */
class Tracker private constructor() {
    fun report(event: String, params: Map<String, Any?>) {
        Log.d("Tracker", "$event $params")
    }

    companion object {
        private val instance = Tracker()

        @JvmStatic
        fun instance(): Tracker = instance
    }
}
