package com.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app's own scope, for work that outlives a screen. */
object AppScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main)
