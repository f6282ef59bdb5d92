package com.request

/** Request helpers shared by the screens. */
object RequestUtils {
    /** The parameters every report carries. */
    @JvmStatic
    fun commonParams(): Map<String, Any?> = mapOf("platform" to "android")
}
