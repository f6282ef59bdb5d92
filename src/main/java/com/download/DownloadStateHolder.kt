package com.download

/** The chapter download in progress: which book, and "waiting" / "downing" / "over". */
object DownloadStateHolder {
    @JvmStatic
    var downloadingBookId = ""

    @JvmStatic
    var downloadState = "waiting"
}
