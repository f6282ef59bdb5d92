package com.zalratec.util

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.fendarel.Router

/** View helpers. */
object ViewUtils {
    /** Moves a toolbar drawn under the status bar below it. */
    @JvmStatic
    fun adjustToolbar(toolbar: Toolbar) {
        val res = toolbar.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        val top = if (id > 0) res.getDimensionPixelSize(id) else 0
        toolbar.setPadding(toolbar.paddingLeft, toolbar.paddingTop + top, toolbar.paddingRight, toolbar.paddingBottom)
    }

    /** A click on [view] opens [route]. */
    @JvmStatic
    fun bindRoute(view: View, route: String) {
        view.setOnClickListener { Router.open(it.context, Uri.parse(route)) }
    }
}
