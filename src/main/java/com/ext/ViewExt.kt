package com.ext

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.view.View
import com.fendarel.Router
import com.zenlavia.Logger

/** A click listener that ignores clicks within [windowMs] of the last one. */
fun View.clicks(windowMs: Long, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= windowMs) {
            last = now
            action(it)
        }
    }
}

/** A click opens [route]. */
fun View.bindRoute(route: String) {
    setOnClickListener { Router.open(it.context, Uri.parse(route)) }
}

/** Reports an event of [type] with [params] (the app's log here). */
fun reportEvent(context: Context, type: String, params: Map<String, Any?>) {
    Logger.log("event $type", params.toString())
}
