package com.milanix.novel.app.base

import android.app.Application
import com.appctx.AppContext
import com.fendarel.RouteTable
import com.milanix.novel.book.ui.discover.BookSearchActivity
import com.milanix.novel.main.ui.MainActivity
import com.milanix.novel.video.ui.article.ArticleDetailActivity
import com.milanix.novel.video.ui.article.ArticleListActivity
import com.milanix.novel.video.ui.discover.VideoListBlockActivity
import com.milanix.novel.video.ui.discover.VideoListCategoryActivity
import com.milanix.novel.video.ui.discover.VideoSearchActivity
import com.milanix.novel.main.ui.SettingLockActivity
import com.milanix.novel.main.ui.UnlockActivity
import com.tencent.mmkv.MMKV

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.application = this
        MMKV.initialize(this)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(MainActivity::class.java, arrayOf("main"), 67108864)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(ArticleListActivity::class.java, arrayOf("article/home"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(ArticleDetailActivity::class.java, arrayOf("article/detail"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(VideoListBlockActivity::class.java, arrayOf("video/list/block"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(VideoListCategoryActivity::class.java, arrayOf("video/list/category"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(VideoSearchActivity::class.java, arrayOf("video/search"), 0)
        RouteTable.register(UnlockActivity::class.java, arrayOf("unlock"), 0)
        RouteTable.register(SettingLockActivity::class.java, arrayOf("setting/lock"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build, the start's own route.
        RouteTable.register(BookSearchActivity::class.java, arrayOf("book/search"), 0)
    }

    companion object {
        @JvmField
        var initMarker: Int = 0
    }
}
