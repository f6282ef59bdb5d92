package com.config

/** Report settings from the server; none is set up in this build, so no search event is reported. */
object ConfigStore {
    @JvmStatic
    var reportConfig: Map<String, String>? = null
}
