package com.tracker

/** Where the user came from (reading-time reports) and the keys seen. */
object DurationTracker {
    var source = ""
    val keys = LinkedHashSet<Any>()
}
