/*
 * Handles a route by passing the uri's event query value to the context's logEvent, but only when
 * the context is an EventLogger.
 */
package com.milanix.novel.book.ui.detail

import com.zenlavia.EventLogger
import com.fendarel.RouteHandler
import com.fendarel.RouteRequest

class RouteEventCall : RouteHandler {

    override fun call(request: RouteRequest) {
        val context = request.context
        if (context is EventLogger) {
            request.uri.getQueryParameter("event")?.let(context::logEvent)
        }
    }
}
