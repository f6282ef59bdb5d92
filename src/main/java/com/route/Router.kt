package com.route

/** Route paths of the app's pages. */
object Router {
    object Page {
        /** The play page of a short video. */
        @JvmStatic
        fun moviePlay(id: String): String = "video/detail?videoId=$id"
    }
}
