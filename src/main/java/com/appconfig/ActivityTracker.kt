package com.appconfig

/** App-wide screen state: whether the home's continue-reading card is to be shown. */
object ActivityTracker {
    @JvmStatic
    var showContinue = true
}
