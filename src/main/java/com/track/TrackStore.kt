package com.track

/** The page the user is on, for reports. */
object TrackStore {
    @JvmStatic
    var currentPage: String = ""
}
