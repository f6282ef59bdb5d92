package com.track

/** Where the user came from, for reports. */
object PageTracker {
    var source = ""

    /** The page that visits and events are attributed to. */
    @JvmStatic
    var page: String = ""

    /** The same page, under the name the home tab uses. */
    var currentPage: String
        get() = page
        set(value) {
            page = value
        }
}
