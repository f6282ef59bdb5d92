package com.ads

/** Stand-in for the ad SDK helper: no ads are loaded; calls are accepted and do nothing. */
object AdHelper {
    @JvmStatic
    fun preload(place: String) {}
}
