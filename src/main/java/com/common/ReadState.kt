package com.common

/** Where the reading in progress was started from (a detail page sets "recommend"). */
object ReadState {
    @JvmStatic
    var source: String = ""
}
