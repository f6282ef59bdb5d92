package com.milanix.novel.app.base

import android.app.Application
import com.appctx.AppContext
import com.fendarel.RouteTable
import com.milanix.novel.book.ui.discover.BookListAuthorActivity
import com.milanix.novel.book.ui.discover.BookListBlockActivity
import com.milanix.novel.book.ui.discover.BookListCall
import com.milanix.novel.book.ui.discover.BookRankingActivity
import com.milanix.novel.book.ui.read.BookReadActivity
import com.milanix.novel.book.ui.discover.BookSearchActivity
import com.milanix.novel.comic.ui.discover.ComicSearchActivity
import com.milanix.novel.comic.ui.read.ComicEndActivity
import com.milanix.novel.comic.ui.read.ComicReadActivity
import com.milanix.novel.book.ui.detail.BookChaptersActivity
import com.milanix.novel.book.ui.detail.BookDetailActivity
import com.milanix.novel.book.ui.detail.RouteEventCall
import com.milanix.novel.init.StartupInitializer
import com.milanix.novel.book.ui.read.BookReportActivity
import com.milanix.novel.main.ui.MainActivity
import com.milanix.novel.video.ui.article.ArticleDetailActivity
import com.milanix.novel.video.ui.article.ArticleListActivity
import com.milanix.novel.video.ui.discover.VideoListBlockActivity
import com.milanix.novel.video.ui.discover.VideoListCategoryActivity
import com.milanix.novel.video.ui.discover.VideoSearchActivity
import com.milanix.novel.video.ui.detail.MovieDetailActivity
import com.milanix.novel.video.ui.discover.MovieListGeneralActivity
import com.milanix.novel.video.ui.discover.MovieListRouteCall
import com.milanix.novel.video.ui.discover.MovieRankingActivity
import com.milanix.novel.main.ui.SettingLockActivity
import com.milanix.novel.main.ui.UnlockActivity
import com.taskgraph.TaskGraphBuilder
import com.tencent.mmkv.MMKV

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.application = this
        MMKV.initialize(this)
        TaskGraphBuilder.launch(StartupInitializer(this, 1))
        com.core.UserSession.idListeners.add(StartupInitializer(this, 0))
        // Until the five RouteLoaders are in the build: the routes of the other areas' screens (the router task
        // loads RouteLoader_main).
        RouteTable.register(BookReadActivity::class.java, arrayOf("book/read"), 0)
        RouteTable.register(ArticleListActivity::class.java, arrayOf("article/home"), 0)
        RouteTable.register(ArticleDetailActivity::class.java, arrayOf("article/detail"), 0)
        RouteTable.register(VideoListBlockActivity::class.java, arrayOf("video/list/block"), 0)
        RouteTable.register(VideoListCategoryActivity::class.java, arrayOf("video/list/category"), 0)
        RouteTable.register(VideoSearchActivity::class.java, arrayOf("video/search"), 0)
        RouteTable.register(com.milanix.novel.video.ui.detail.VideoDetailActivity::class.java, arrayOf("video/detail"), 0)
        RouteTable.register(com.milanix.novel.video.ui.detail.VideoFullActivity::class.java, arrayOf("video/full"), 0)
        RouteTable.register(com.milanix.novel.video.ui.detail.VideoReportActivity::class.java, arrayOf("video/report"), 0)
        RouteTable.register(com.milanix.novel.video.ui.discover.VideoListGeneralActivity::class.java, arrayOf("video/list/general"), 0)
        RouteTable.register(com.milanix.novel.video.ui.discover.VideoListRouteCall::class.java, arrayOf("video/listForLogic", "video/listForCache", "video/list"), 0)
        RouteTable.register(com.milanix.novel.video.ui.home.VideoTabRouteCall::class.java, arrayOf("video/tab"), 0)
        RouteTable.register(com.milanix.novel.video.ui.test.TestDkActivity::class.java, arrayOf("video/test"), 0)
        RouteTable.register(com.milanix.novel.video.ui.article.ArticleCommentsActivity::class.java, arrayOf("article/comments"), 0)
        RouteTable.register(com.milanix.novel.video.ui.article.ArticleCommentDetailActivity::class.java, arrayOf("article/comment/detail"), 0)
        RouteTable.register(com.milanix.novel.video.ui.review.VideoCommentsActivity::class.java, arrayOf("video/comments"), 0)
        RouteTable.register(com.milanix.novel.video.ui.review.VideoCommentDetailActivity::class.java, arrayOf("video/comment/detail"), 0)
        RouteTable.register(MainActivity::class.java, arrayOf("main"), 67108864)
        RouteTable.register(UnlockActivity::class.java, arrayOf("unlock"), 0)
        RouteTable.register(SettingLockActivity::class.java, arrayOf("setting/lock"), 0)
        RouteTable.register(BookSearchActivity::class.java, arrayOf("book/search"), 0)
        RouteTable.register(BookListCall::class.java, arrayOf("book/listForLogic", "book/listForCache", "book/list"), 0)
        RouteTable.register(BookListBlockActivity::class.java, arrayOf("book/list/block"), 0)
        RouteTable.register(BookListAuthorActivity::class.java, arrayOf("book/list/author"), 0)
        RouteTable.register(BookRankingActivity::class.java, arrayOf("book/ranking"), 0)
        RouteTable.register(ComicReadActivity::class.java, arrayOf("comic/read"), 0)
        RouteTable.register(ComicEndActivity::class.java, arrayOf("comic/end"), 0)
        RouteTable.register(ComicSearchActivity::class.java, arrayOf("comic/search"), 0)
        RouteTable.register(com.milanix.novel.book.ui.discover.BookCategoryActivity::class.java, arrayOf("book/category"), 0)
        RouteTable.register(com.milanix.novel.book.ui.discover.BookListCategoryActivity::class.java, arrayOf("book/list/category"), 0)
        RouteTable.register(com.milanix.novel.comic.ui.detail.ComicDetailActivity::class.java, arrayOf("comic/detail"), 0)
        RouteTable.register(com.milanix.novel.comic.ui.detail.ComicChaptersActivity::class.java, arrayOf("comic/chapters"), 0)
        RouteTable.register(com.milanix.novel.comic.ui.detail.RouteEventCall::class.java, arrayOf("comic/routeEvent"), 0)
        RouteTable.register(com.milanix.novel.comic.ui.home.ComicTabRouteCall::class.java, arrayOf("comic/tab"), 0)
        RouteTable.register(com.milanix.novel.user.ui.VipActivity::class.java, arrayOf("user/vip"), 0)
        RouteTable.register(com.milanix.novel.user.ui.VoucherActivity::class.java, arrayOf("user/vouchers"), 0)
        RouteTable.register(com.milanix.novel.user.ui.AvatarActivity::class.java, arrayOf("user/avatar"), 0)
        RouteTable.register(com.milanix.novel.user.ui.InviteActivity::class.java, arrayOf("user/invite"), 0)
        RouteTable.register(com.milanix.novel.user.ui.InviteListActivity::class.java, arrayOf("user/invite/list"), 0)
        RouteTable.register(com.milanix.novel.user.ui.AppCenterActivity::class.java, arrayOf("app_center"), 0)
        RouteTable.register(com.milanix.novel.user.ui.BindActivity::class.java, arrayOf("user/bind"), 0)
        RouteTable.register(com.milanix.novel.user.ui.BindPhoneActivity::class.java, arrayOf("bind/phone"), 0)
        RouteTable.register(com.milanix.novel.user.ui.BindEmailActivity::class.java, arrayOf("bind/email"), 0)
        RouteTable.register(com.milanix.novel.user.ui.FavorActivity::class.java, arrayOf("user/favor"), 0)
        RouteTable.register(com.milanix.novel.user.ui.GoldActivity::class.java, arrayOf("user/gold"), 0)
        RouteTable.register(com.milanix.novel.user.ui.MsgActivity::class.java, arrayOf("user/msg"), 0)
        RouteTable.register(com.milanix.novel.user.ui.MailRouteCall::class.java, arrayOf("email/call"), 0)
        RouteTable.register(com.milanix.novel.user.ui.LinkEvent::class.java, arrayOf("linkEvent"), 0)
        // Until the startup task graph (StartupInitializer kind 1) is in the build: novel detail routes (RouteLoader_book).
        RouteTable.register(BookDetailActivity::class.java, arrayOf("book/detail"), 0)
        RouteTable.register(RouteEventCall::class.java, arrayOf("book/routeEvent"), 0)
        RouteTable.register(BookChaptersActivity::class.java, arrayOf("book/chapters"), 0)
        RouteTable.register(BookReportActivity::class.java, arrayOf("book/report"), 0)
        RouteTable.register(com.milanix.novel.book.ui.read.BookEndActivity::class.java, arrayOf("book/end"), 0)
        RouteTable.register(MovieDetailActivity::class.java, arrayOf("movie/detail"), 536870912)
        RouteTable.register(MovieRankingActivity::class.java, arrayOf("movie/ranking"), 0)
        RouteTable.register(MovieListGeneralActivity::class.java, arrayOf("movie/list/general"), 0)
        RouteTable.register(MovieListRouteCall::class.java, arrayOf("movie/listForLogic", "movie/listForCache", "movie/list"), 0)
        RouteTable.register(com.milanix.novel.video.ui.discover.MovieListCategoryActivity::class.java, arrayOf("movie/list/category"), 0)
        RouteTable.register(com.milanix.novel.video.ui.discover.MovieCategoryActivity::class.java, arrayOf("movie/category"), 0)
        RouteTable.register(com.milanix.novel.video.ui.discover.MovieSearchActivity::class.java, arrayOf("movie/search"), 0)
    }

    companion object {
        @JvmField
        var initMarker: Int = 0
    }
}
