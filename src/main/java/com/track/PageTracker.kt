package com.track

/** The page that visits and events are attributed to. */
object PageTracker {
    @JvmStatic
    var page: String = ""
}
