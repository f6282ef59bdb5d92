package com.routeview

import android.view.View
import com.ext.bindRoute

/** A click opens [route]. */
fun View.setRoute(route: String) = bindRoute(route)
