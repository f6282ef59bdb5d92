package com.milanix.novel.app.base

import android.app.Application
import com.appctx.AppContext
import com.fendarel.RouteTable
import com.milanix.novel.main.ui.MainActivity
import com.milanix.novel.video.ui.detail.MovieDetailActivity
import com.routing.TabRegistry
import com.tencent.mmkv.MMKV
import com.videotab.MovieFragment

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.application = this
        MMKV.initialize(this)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(MainActivity::class.java, arrayOf("main"), 67108864)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        TabRegistry.tabs["movie"] = MovieFragment::class.java
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(MovieDetailActivity::class.java, arrayOf("movie/detail"), 536870912)
    }

    companion object {
        @JvmField
        var initMarker: Int = 0
    }
}
