package com.milanix.novel.app.base

import android.app.Application
import com.appctx.AppContext
import com.fendarel.RouteTable
import com.milanix.novel.init.StartupInitializer
import com.milanix.novel.video.ui.article.ArticleDetailActivity
import com.milanix.novel.video.ui.article.ArticleListActivity
import com.milanix.novel.video.ui.discover.VideoListBlockActivity
import com.milanix.novel.video.ui.discover.VideoListCategoryActivity
import com.milanix.novel.video.ui.discover.VideoSearchActivity
import com.milanix.novel.video.ui.detail.MovieDetailActivity
import com.milanix.novel.video.ui.discover.MovieListGeneralActivity
import com.milanix.novel.video.ui.discover.MovieListRouteCall
import com.milanix.novel.video.ui.discover.MovieRankingActivity
import com.taskgraph.TaskGraphBuilder
import com.tencent.mmkv.MMKV

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.application = this
        MMKV.initialize(this)
        TaskGraphBuilder.launch(StartupInitializer(this, 1))
        com.core.UserSession.idListeners.add(StartupInitializer(this, 0))
        // Until RouteLoader_video is in the build: the video area's routes (the router task loads the other loaders).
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
        RouteTable.register(MovieDetailActivity::class.java, arrayOf("movie/detail"), 536870912)
        RouteTable.register(MovieRankingActivity::class.java, arrayOf("movie/ranking"), 0)
        RouteTable.register(MovieListGeneralActivity::class.java, arrayOf("movie/list/general"), 0)
        RouteTable.register(MovieListRouteCall::class.java, arrayOf("movie/listForLogic", "movie/listForCache", "movie/list"), 0)
        RouteTable.register(com.milanix.novel.video.ui.discover.MovieListCategoryActivity::class.java, arrayOf("movie/list/category"), 0)
        RouteTable.register(com.milanix.novel.video.ui.discover.MovieCategoryActivity::class.java, arrayOf("movie/category"), 0)
        RouteTable.register(com.milanix.novel.video.ui.discover.MovieSearchActivity::class.java, arrayOf("movie/search"), 0)
        RouteTable.register(com.milanix.novel.video.ui.comment.MovieCommentsActivity::class.java, arrayOf("movie/comments"), 0)
        RouteTable.register(com.milanix.novel.video.ui.comment.MovieCommentDetailActivity::class.java, arrayOf("movie/comment/detail"), 0)
        RouteTable.register(com.milanix.novel.video.ui.detail.MovieReportActivity::class.java, arrayOf("movie/report"), 0)
        RouteTable.register(com.milanix.novel.video.ui.discover.MovieListAuthorActivity::class.java, arrayOf("movie/list/author"), 0)
        RouteTable.register(com.milanix.novel.video.ui.discover.MovieListBlockActivity::class.java, arrayOf("movie/list/block"), 0)
        RouteTable.register(com.milanix.novel.video.ui.home.MovieTabRouteCall::class.java, arrayOf("movie/tab"), 0)
    }

    companion object {
        @JvmField
        var initMarker: Int = 0
    }
}
