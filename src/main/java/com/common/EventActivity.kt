package com.common

/** A screen that takes named events from a link (route `comic/routeEvent?event=`). */
interface EventActivity {
    fun onEvent(event: String)
}
