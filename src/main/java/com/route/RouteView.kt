package com.route

import android.view.View
import com.ext.bindRoute as openOnClick

/** A click opens [route]. */
fun View.bindRoute(route: String) = openOnClick(route)
