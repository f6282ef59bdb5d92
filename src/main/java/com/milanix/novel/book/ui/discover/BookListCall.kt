/*
 * Forwards a generic book-list route to a specific list screen chosen by its page query value,
 * keeping the original query on the target. The values block, authorBooks, tag and category each
 * map to a screen, with tag and category sharing one. Any other or missing value opens the general
 * list.
 */
package com.milanix.novel.book.ui.discover

import android.net.Uri
import android.os.Bundle
import com.sybelix.HashHelper
import com.fendarel.RouteHandler
import com.fendarel.RouteRequest
import com.fendarel.Router

class BookListCall : RouteHandler {

    override fun call(request: RouteRequest) {
        val uri = request.uri
        val pageCode = uri.getQueryParameter("page")
        // Adds useCdn=1 unless the link targets book/listForLogic.
        val useCdn = if (uri.query != null && !uri.toString().contains("book/listForLogic")) {
            "?${uri.query}&useCdn=1"
        } else if (uri.query != null) {
            "?${uri.query}"
        } else if (!uri.toString().contains("book/listForLogic")) {
            "?useCdn=1"
        } else {
            ""
        }
        val context = request.context
        // Example: book/list?page=block&id=3 gives the suffix ?page=block&id=3&useCdn=1, so the
        // target is book/list/block?page=block&id=3&useCdn=1. A link without a query and without
        // listForLogic gets only ?useCdn=1.
        when (pageCode) {
            "block" -> {
                val target = Uri.parse("book/list/block$useCdn")
                Router.navigate(context, target, Bundle(), null, HashHelper.parsedUri(target, "parse(uri)"))
            }
            "authorBooks" -> {
                val target = Uri.parse("book/list/author$useCdn")
                Router.navigate(context, target, Bundle(), null, HashHelper.parsedUri(target, "parse(uri)"))
            }
            "tag" -> {
                val target = Uri.parse("book/list/category$useCdn")
                Router.navigate(context, target, Bundle(), null, HashHelper.parsedUri(target, "parse(uri)"))
            }
            "category" -> {
                val target = Uri.parse("book/list/category$useCdn")
                Router.navigate(context, target, Bundle(), null, HashHelper.parsedUri(target, "parse(uri)"))
            }
            else -> {
                val target = Uri.parse("book/list/general$useCdn")
                Router.navigate(context, target, Bundle(), null, HashHelper.parsedUri(target, "parse(uri)"))
            }
        }
    }
}
