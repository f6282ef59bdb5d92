package com.feature

/** Features the server may switch off; none are restricted by default. */
class FeatureFlags(private val restricted: Boolean = false) {
    fun isRestricted(): Boolean = restricted

    companion object {
        @JvmStatic
        var current = FeatureFlags()
    }
}
