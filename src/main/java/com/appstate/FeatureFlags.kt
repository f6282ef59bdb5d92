package com.appstate

/** A feature switch whose source is not part of the first commit: off. */
object FeatureFlags {
    @JvmStatic
    fun isEnabled(): Boolean = false
}
