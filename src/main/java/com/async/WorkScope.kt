package com.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app-wide scope of requests not tied to a screen. */
object WorkScope {
    @JvmField
    val DEFAULT: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
