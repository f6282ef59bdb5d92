package com.milanix.novel.video.ui.discover

import android.net.Uri
import android.os.Bundle
import com.fendarel.RouteHandler
import com.fendarel.RouteRequest
import com.fendarel.Router
import com.sybelix.HashHelper

/**
 * `video/list`, `video/listForLogic`, `video/listForCache`: forwards to the list page of the `page` query
 * (tag and category → category list, block → block list, else the general list), keeping the query; all but
 * logic lists ask for CDN data.
 */
class VideoListRouteCall : RouteHandler {
    override fun call(request: RouteRequest) {
        val data = request.uri
        val isForLogic = data.toString().contains("video/listForLogic")
        val query = listOfNotNull(data.query, if (isForLogic) null else "useCdn=1").joinToString("&")
        val path = when (data.getQueryParameter("page")) {
            "tag", "category" -> "video/list/category"
            "block" -> "video/list/block"
            else -> "video/list/general"
        }
        val uri = Uri.parse(if (query.isEmpty()) path else "$path?$query")
        Router.navigate(request.context, uri, Bundle(), null, HashHelper.routeOf(uri, "parse(uri)"))
    }
}
