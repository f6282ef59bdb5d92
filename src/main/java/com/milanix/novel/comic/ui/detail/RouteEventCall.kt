/*
 * Handles a route by passing its `event` query parameter to the calling `EventActivity`. It does
 * nothing if the context is another type or the parameter is absent.
 */
package com.milanix.novel.comic.ui.detail

import com.common.EventActivity
import com.fendarel.RouteHandler
import com.fendarel.RouteRequest

/**
 * 触发EventActivity的事件
 */
class RouteEventCall : RouteHandler {
    override fun call(request: RouteRequest) {
        (request.context as? EventActivity)?.onEvent(request.uri.getQueryParameter("event") ?: return)
    }
}
