package com.views

import android.view.View
import com.fendarel.RouteUtils
import com.spans.SpanFactory

fun String.toSpanned(factory: SpanFactory) = factory.create(this)

/** Tapping the view opens [route] (nothing when it is empty). */
fun View.track(route: String) = RouteUtils.bindRoute(this, route)
