package com.fendarel

import android.content.Context
import android.net.Uri
import android.os.Bundle

/** A route target that is code rather than a screen. */
interface RouteHandler {
    fun call(request: RouteRequest)
}

class RouteRequest(val context: Context, val uri: Uri, val extras: Bundle) {
    /** The link asked for. */
    val target: Uri get() = uri
}
