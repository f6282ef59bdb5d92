package com.route

import android.net.Uri
import android.view.View
import com.fendarel.Router

/** A tap on the view opens the route [url]. */
fun View.openUrl(url: String) = setOnClickListener { Router.open(context, Uri.parse(url)) }
