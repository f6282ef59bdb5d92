package com.footer

/**
 * The footer of a paged list: its style, the row count from the end at which the next page is asked for, and
 * the state of the list's end (more to load, the end, or a failed load).
 */
class LoadMoreFooter(val style: Int = 0, val threshold: Int = 1) {
    var state = IDLE

    companion object {
        const val IDLE = 0
        const val END = 1
        const val ERROR = 2
    }
}
