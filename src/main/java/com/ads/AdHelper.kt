package com.ads

/** Stand-in for the ad SDK helper: no ads are loaded; calls are accepted and do nothing. */
object AdHelper {
    @JvmStatic
    fun preload(place: String) {}

    /** Loads the ad of [place] into [container]: none here, the callback hears nothing. */
    @JvmStatic
    fun loadAd(place: String, container: android.view.ViewGroup, callback: DefaultCallback) {}

    /** Whether an ad slot's data asks for an ad: never, ads are not served. */
    @JvmStatic
    fun shouldShow(data: Any?): Boolean = false

    /** Shows an ad in [container]: nothing is added. */
    @JvmStatic
    fun show(container: android.view.ViewGroup, params: Set<Any>) {}
}

/** The ad callback that does nothing (ads are not served). */
object DefaultCallback
