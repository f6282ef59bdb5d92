package com.fendarel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

/**
 * Opens a route path ("book/detail?bookId=1") through [RouteTable]: the query parameters and the given
 * bundle go into the extras of the target Activity, or into the request of a [RouteHandler].
 */
object Router {
    /**
     * Links with a scheme go to these in turn: http(s) and `web://` links to the `web` route, `browser://` links
     * to the phone's browser, app links (`scheme://host/path`) to the route `host/path`.
     */
    @JvmField
    val schemeHandlers: MutableList<com.navigation.RouteHandler> = mutableListOf(
        SchemeRouter(com.collections.NoneSet.INSTANCE, 1), SchemeRouter(com.collections.NoneSet.INSTANCE, 0), SchemeRouter(),
    )

    @JvmStatic
    @JvmOverloads
    fun open(context: Context, uri: Uri, extras: Bundle = Bundle(), options: Any? = null, callback: Any? = null): Boolean {
        if (uri.scheme != null) return schemeHandlers.any { it.handle(com.navigation.RouteRequest(context, uri)) }
        val entry = RouteTable.find(uri.path ?: uri.toString())
        if (entry == null) {
            Log.w("Router", "no route for $uri")
            return false
        }
        val args = Bundle(extras)
        if (uri.isHierarchical) {
            for (name in uri.queryParameterNames) args.putString(name, uri.getQueryParameter(name))
        }
        if (RouteHandler::class.java.isAssignableFrom(entry.target)) {
            val handler = entry.target.getDeclaredConstructor().newInstance() as RouteHandler
            handler.call(RouteRequest(context, uri, args))
            return true
        }
        val intent = Intent(context, entry.target).putExtras(args).addFlags(entry.flags)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }

    @JvmStatic
    @JvmOverloads
    fun navigate(context: Context, uri: Uri, extras: Bundle = Bundle(), options: Any? = null, callback: Any? = null): Boolean =
        open(context, uri, extras, options, callback)
}
