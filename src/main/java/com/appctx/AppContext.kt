package com.appctx

import android.app.Application

/** The process's Application, set by the Application class before anything else runs. */
object AppContext {
    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    fun get(): Application = application
}
