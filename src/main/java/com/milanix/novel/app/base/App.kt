package com.milanix.novel.app.base

import android.app.Application
import com.appctx.AppContext
import com.fendarel.RouteTable
import com.comicpages.ComicHistoryPage
import com.comicpages.ComicShelfPage
import com.milanix.novel.comic.ui.discover.ComicSearchActivity
import com.milanix.novel.comic.ui.read.ComicEndActivity
import com.milanix.novel.comic.ui.read.ComicReadActivity
import com.pages.PageRegistry
import com.routing.TabRegistry
import com.welbeno.ComicFragment
import com.milanix.novel.main.ui.MainActivity
import com.tencent.mmkv.MMKV

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.application = this
        MMKV.initialize(this)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(MainActivity::class.java, arrayOf("main"), 67108864)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(ComicReadActivity::class.java, arrayOf("comic/read"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(ComicEndActivity::class.java, arrayOf("comic/end"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(ComicSearchActivity::class.java, arrayOf("comic/search"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        TabRegistry.tabs["comic"] = ComicFragment::class.java
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        PageRegistry.register(ComicShelfPage::class.java, "shelf_comic")
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        PageRegistry.register(ComicHistoryPage::class.java, "history_comic")
    }

    companion object {
        @JvmField
        var initMarker: Int = 0
    }
}
