package com.nativead

import androidx.lifecycle.LifecycleOwner

/** Stand-in for the native-ad helper: no ad arrives, so the callback is never run. */
object NativeAdHelper {
    @JvmStatic
    fun register(owner: LifecycleOwner, onAdReady: () -> Unit) {}
}
