package com.milanix.novel.app.base

import android.app.Application
import com.alriLix.t103213.generated.RouteLoader_main
import com.appctx.AppContext
import com.fendarel.RouteTable
import com.tencent.mmkv.MMKV

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.application = this
        MMKV.initialize(this)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own routes.
        RouteLoader_main().load(RouteTable)
    }

    companion object {
        @JvmField
        var initMarker: Int = 0
    }
}
