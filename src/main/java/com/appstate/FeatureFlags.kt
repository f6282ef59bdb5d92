package com.appstate

/** A feature switch whose source is not part of this program: off. */
object FeatureFlags {
    @JvmStatic
    fun isEnabled(): Boolean = false
}
