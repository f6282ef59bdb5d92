package com.analytics

/** The analytics service; none is set up here. */
object Analytics {
    @JvmStatic
    val instance: Any? = null
}
