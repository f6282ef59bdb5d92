package com.milanix.novel.comic.ui.discover

import android.net.Uri
import com.fendarel.RouteHandler
import com.fendarel.RouteRequest
import com.fendarel.Router

/**
 * Routes `comic/list`, `comic/listForLogic`, `comic/listForCache`: sends a comic-list link to its list screen,
 * chosen by the "page" query parameter (as BookListCall does for books). The whole query goes along, with
 * useCdn=1 added unless the link is a listForLogic one.
 */
class ComicListCall : RouteHandler {

    override fun call(request: RouteRequest) {
        val uri = request.uri
        val cdn = !uri.toString().contains("comic/listForLogic")
        val query = listOfNotNull(uri.query, "useCdn=1".takeIf { cdn }).joinToString("&")
        val screen = when (uri.getQueryParameter("page")) {
            "block" -> "block"
            "authorComics" -> "author"
            "tag", "category" -> "category"
            else -> "general"
        }
        Router.navigate(request.context, Uri.parse("comic/list/$screen" + if (query.isEmpty()) "" else "?$query"))
    }
}
