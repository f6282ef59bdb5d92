package com.milanix.novel.app.base

import android.app.Application
import com.appctx.AppContext
import com.fendarel.RouteTable
import com.milanix.novel.book.ui.discover.BookListAuthorActivity
import com.milanix.novel.book.ui.discover.BookListBlockActivity
import com.milanix.novel.book.ui.discover.BookListCall
import com.milanix.novel.book.ui.discover.BookRankingActivity
import com.milanix.novel.book.ui.discover.BookSearchActivity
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
        RouteTable.register(BookSearchActivity::class.java, arrayOf("book/search"), 0)
        RouteTable.register(BookListCall::class.java, arrayOf("book/listForLogic", "book/listForCache", "book/list"), 0)
        RouteTable.register(BookListBlockActivity::class.java, arrayOf("book/list/block"), 0)
        RouteTable.register(BookListAuthorActivity::class.java, arrayOf("book/list/author"), 0)
        RouteTable.register(BookRankingActivity::class.java, arrayOf("book/ranking"), 0)
    }

    companion object {
        @JvmField
        var initMarker: Int = 0
    }
}
