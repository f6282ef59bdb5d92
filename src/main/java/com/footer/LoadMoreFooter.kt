package com.footer

/** The state of a paged list's end: more to load, the end, or a failed load. */
class LoadMoreFooter {
    var state = IDLE

    companion object {
        const val IDLE = 0
        const val END = 1
        const val ERROR = 2
    }
}
