package com.fendarel

import android.content.Context
import android.net.Uri
import android.view.View

object RouteUtils {
    /** Opens a route path or link; an empty one does nothing. */
    @JvmStatic
    fun navigate(context: Context, link: String?): Boolean {
        if (link.isNullOrEmpty()) return false
        return Router.navigate(context, Uri.parse(link))
    }

    @JvmStatic
    fun bindRoute(view: View, link: String?) = view.setOnClickListener { navigate(view.context, link) }
}
