package com.milanix.novel.app.base

import android.app.Application
import com.alriLix.t103213.generated.RouteLoader_main
import com.appctx.AppContext
import com.fendarel.RouteTable
import com.milanix.novel.book.ui.discover.BookSearchActivity
import com.comicpages.ComicHistoryPage
import com.comicpages.ComicShelfPage
import com.milanix.novel.comic.ui.discover.ComicSearchActivity
import com.milanix.novel.comic.ui.read.ComicEndActivity
import com.milanix.novel.comic.ui.read.ComicReadActivity
import com.pages.PageRegistry
import com.routing.TabRegistry
import com.welbeno.ComicFragment
import com.tencent.mmkv.MMKV

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.application = this
        MMKV.initialize(this)
        // Until the startup task graph (StartupInitializer kind 1) is in the build: the routes, tabs and pages
        // that the router and mods tasks would register, for the screens in the build.
        RouteLoader_main().load(RouteTable)
        RouteTable.register(BookSearchActivity::class.java, arrayOf("book/search"), 0)
        RouteTable.register(ComicReadActivity::class.java, arrayOf("comic/read"), 0)
        RouteTable.register(ComicEndActivity::class.java, arrayOf("comic/end"), 0)
        RouteTable.register(ComicSearchActivity::class.java, arrayOf("comic/search"), 0)
        TabRegistry.tabs["comic"] = ComicFragment::class.java
        PageRegistry.register(ComicShelfPage::class.java, "shelf_comic")
        PageRegistry.register(ComicHistoryPage::class.java, "history_comic")
    }

    companion object {
        @JvmField
        var initMarker: Int = 0
    }
}
