package com.zalratec.util

import android.net.Uri
import android.view.View
import com.fendarel.Router

/** A click on this view opens the app route [route]. */
fun View.openLink(route: String) {
    setOnClickListener { Router.open(it.context, Uri.parse(route)) }
}
