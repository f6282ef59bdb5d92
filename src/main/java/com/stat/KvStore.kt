package com.stat

/** Where the current page was entered from, for reports. */
object KvStore {
    @JvmStatic
    var source: String = ""
}
