package com.zenlavia

/** A screen that records named events (routes "…/routeEvent?event=" hand them on). */
interface EventLogger {
    fun logEvent(event: String)
}
