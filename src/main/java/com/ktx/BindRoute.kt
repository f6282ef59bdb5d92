package com.ktx

import android.net.Uri
import android.view.View
import com.fendarel.Router

/** A tap on the view opens the route [path]. */
fun View.bindRoute(path: String) {
    setOnClickListener { Router.open(context, Uri.parse(path)) }
}
