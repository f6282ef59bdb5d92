/*
 * Redirects a movie list route to a specific list page, chosen by the route's page query
 * parameter, and carries the original query over to it.
 */
package com.milanix.novel.video.ui.discover

import android.net.Uri
import android.os.Bundle
import com.fendarel.RouteHandler as a
import com.fendarel.RouteRequest as d
import com.fendarel.Router as e
import com.sybelix.HashHelper

class MovieListRouteCall : a {

    // Forwards to the list page for the requested page type; the query is kept and,
    // except for logic lists, CDN data is requested.
    override fun call(request: d) {
        val data = request.uri
        val page = data.getQueryParameter("page")
        // Matched against the whole URI text, so a query value containing movie/listForLogic also
        // counts.
        val isForLogic = data.toString().contains("movie/listForLogic")
        // With a query on a normal list: "?q&useCdn=1". With a query on a logic list: "?q".
        // Without a query on a normal list: "?useCdn=1". Otherwise "". For example, ?page=tag&id=5
        // becomes movie/list/category?page=tag&id=5&useCdn=1.
        val useCdn = if (data.query != null && !isForLogic) {
            "?${data.query}&useCdn=1"
        } else if (data.query != null) {
            "?${data.query}"
        } else if (!isForLogic) {
            "?useCdn=1"
        } else {
            ""
        }
        val context = request.context
        // tag and category share the category page. A missing, null or unknown page value goes to
        // the general list.
        when (page) {
            "tag" -> {
                val uri = Uri.parse("movie/list/category" + useCdn)
                e.navigate(context, uri, Bundle(), null, HashHelper.routeOf(uri, "parse(uri)"))
            }

            "category" -> {
                val uri = Uri.parse("movie/list/category" + useCdn)
                e.navigate(context, uri, Bundle(), null, HashHelper.routeOf(uri, "parse(uri)"))
            }

            "block" -> {
                val uri = Uri.parse("movie/list/block" + useCdn)
                e.navigate(context, uri, Bundle(), null, HashHelper.routeOf(uri, "parse(uri)"))
            }

            "authorBooks" -> {
                val uri = Uri.parse("movie/list/author" + useCdn)
                e.navigate(context, uri, Bundle(), null, HashHelper.routeOf(uri, "parse(uri)"))
            }

            else -> {
                val uri = Uri.parse("movie/list/general" + useCdn)
                e.navigate(context, uri, Bundle(), null, HashHelper.routeOf(uri, "parse(uri)"))
            }
        }
    }

}
