package com.wrapper

import android.view.View

/** Builds a binding class on a view: its static `bind(View)`. */
object ViewBindings {
    @JvmStatic
    fun <T> bind(type: Class<T>, root: View): T = type.cast(type.getMethod("bind", View::class.java).invoke(null, root))
}
