package com.route

import android.net.Uri
import android.view.View
import com.fendarel.Router

/** A tap on the view opens [route]. */
fun View.setRoute(route: String) {
    setOnClickListener { Router.open(context, Uri.parse(route)) }
}
