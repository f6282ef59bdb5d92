/*
 * Passes a route's "event" query parameter to the route's context when that context is an
 * EventReceiver; it does nothing if either is missing.
 */
package com.milanix.novel.user.ui

import com.appkit.EventReceiver
import com.fendarel.RouteHandler
import com.fendarel.RouteRequest

class LinkEvent : RouteHandler {
    override fun call(request: RouteRequest) {
        (request.context as? EventReceiver)?.onEvent(request.uri.getQueryParameter("event") ?: return)
    }
}
