package com.track

/** Where the user came from, for reports. */
object PageTracker {
    var source = ""
}
