package com.track

/** The report trackers in use; none is set up in this build. */
object Trackers {
    @JvmStatic
    var searchTracker: Any? = null
}
