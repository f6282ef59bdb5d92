/*
 * On start, the application stores itself in AppContext, initializes MMKV, launches the startup
 * task graph, then registers a listener for user id changes.
 */
package com.milanix.novel.app.base

import android.app.Application
import com.appctx.AppContext
import com.milanix.novel.init.StartupInitializer
import com.taskgraph.TaskGraphBuilder
import com.tencent.mmkv.MMKV

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.application = this
        // MMKV must be initialized before any MMKV instance is obtained, so this comes before the
        // startup tasks.
        MMKV.initialize(this)
        TaskGraphBuilder.launch(StartupInitializer(this, 1))
        com.core.UserSession.idListeners.add(StartupInitializer(this, 0))
    }

    companion object {
        @JvmField
        var initMarker: Int = 0
    }
}
