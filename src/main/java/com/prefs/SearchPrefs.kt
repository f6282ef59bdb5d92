package com.prefs

/** Where the movie search was entered from, sent with its reports. */
object SearchPrefs {
    var movieSearchSource: String = ""
}
