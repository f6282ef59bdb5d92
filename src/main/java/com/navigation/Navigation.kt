package com.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** A link handler that the router asks about links with a scheme; true when it opened the link. */
interface RouteHandler {
    fun handle(request: RouteRequest): Boolean
}

class RouteRequest(@JvmField val context: Context, @JvmField val uri: Uri)

/**
 * Opens a link as it stands: an http(s) link in the phone's browser, an app link (`scheme://host/path?query`)
 * as the route `host/path`, a plain route path through [com.fendarel.Router].
 */
object Router {
    @JvmStatic
    fun open(context: Context, uri: Uri): Boolean = openWithArgs(context, uri, Bundle())

    @JvmStatic
    fun openWithArgs(context: Context, uri: Uri, args: Bundle): Boolean {
        if (uri.scheme == "http" || uri.scheme == "https") {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        }
        val route = if (uri.scheme == null) uri else Uri.parse((uri.host ?: "") + (uri.path ?: "") + (uri.query?.let { "?$it" } ?: ""))
        return com.fendarel.Router.open(context, route, args)
    }

    @JvmStatic
    fun navigate(context: Context, uri: Uri, extras: Bundle = Bundle()): Boolean = com.fendarel.Router.open(context, uri, extras)
}
