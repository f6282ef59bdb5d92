package com.download

/** The download in progress: its comic and its state. */
object LocaleUtil {
    var comicId = ""
    var status = "waiting"
}
