/*
 * Registers the video, movie and article screens and call handlers in a RouteTable. The load
 * method runs one register call per class, each taking a path array and an integer. Three path
 * prefixes share this one loader. The video/ and movie/ families each have their own detail,
 * search, list, comment and report classes, and the article/ entries form a third group.
 */
package com.alriLix.t103213.generated

import com.milanix.novel.video.ui.article.ArticleCommentDetailActivity
import com.milanix.novel.video.ui.article.ArticleCommentsActivity
import com.milanix.novel.video.ui.article.ArticleDetailActivity
import com.milanix.novel.video.ui.article.ArticleListActivity
import com.milanix.novel.video.ui.comment.MovieCommentDetailActivity
import com.milanix.novel.video.ui.comment.MovieCommentsActivity
import com.milanix.novel.video.ui.detail.MovieDetailActivity
import com.milanix.novel.video.ui.detail.MovieReportActivity
import com.milanix.novel.video.ui.detail.VideoDetailActivity
import com.milanix.novel.video.ui.detail.VideoFullActivity
import com.milanix.novel.video.ui.detail.VideoReportActivity
import com.milanix.novel.video.ui.discover.MovieCategoryActivity
import com.milanix.novel.video.ui.discover.MovieListAuthorActivity
import com.milanix.novel.video.ui.discover.MovieListBlockActivity
import com.milanix.novel.video.ui.discover.MovieListCategoryActivity
import com.milanix.novel.video.ui.discover.MovieListGeneralActivity
import com.milanix.novel.video.ui.discover.MovieListRouteCall
import com.milanix.novel.video.ui.discover.MovieRankingActivity
import com.milanix.novel.video.ui.discover.MovieSearchActivity
import com.milanix.novel.video.ui.discover.VideoListBlockActivity
import com.milanix.novel.video.ui.discover.VideoListCategoryActivity
import com.milanix.novel.video.ui.discover.VideoListGeneralActivity
import com.milanix.novel.video.ui.discover.VideoListRouteCall
import com.milanix.novel.video.ui.discover.VideoSearchActivity
import com.milanix.novel.video.ui.home.MovieTabRouteCall
import com.milanix.novel.video.ui.home.VideoTabRouteCall
import com.milanix.novel.video.ui.review.VideoCommentDetailActivity
import com.milanix.novel.video.ui.review.VideoCommentsActivity
import com.milanix.novel.video.ui.test.TestDkActivity
import com.fendarel.RouteTable

class RouteLoader_video {

    /**
     * Registers 29 entries covering 33 path strings into the RouteTable passed in. Two of the
     * entries carry three paths each, and the rest carry one.
     */
    fun load(rt: RouteTable) {
        arrayOf("video/tab").let { path ->
            rt.register(VideoTabRouteCall::class.java, path, 0)
        }
        arrayOf("movie/tab").let { path ->
            rt.register(MovieTabRouteCall::class.java, path, 0)
        }
        // video/test maps to TestDkActivity through the same register call as every other entry,
        // so it is registered whenever load runs.
        arrayOf("video/test").let { path ->
            rt.register(TestDkActivity::class.java, path, 0)
        }
        arrayOf("video/detail").let { path ->
            rt.register(VideoDetailActivity::class.java, path, 0)
        }
        arrayOf("movie/report").let { path ->
            rt.register(MovieReportActivity::class.java, path, 0)
        }
        arrayOf("video/full").let { path ->
            rt.register(VideoFullActivity::class.java, path, 0)
        }
        // movie/detail is the only entry in this loader with a nonzero third argument. The value
        // 536870912 is passed to register as is, while the similar video/detail entry above uses
        // 0.
        arrayOf("movie/detail").let { path ->
            rt.register(MovieDetailActivity::class.java, path, 536870912)
        }
        arrayOf("video/report").let { path ->
            rt.register(VideoReportActivity::class.java, path, 0)
        }
        arrayOf("movie/ranking").let { path ->
            rt.register(MovieRankingActivity::class.java, path, 0)
        }
        arrayOf("movie/list/general").let { path ->
            rt.register(MovieListGeneralActivity::class.java, path, 0)
        }
        arrayOf("movie/search").let { path ->
            rt.register(MovieSearchActivity::class.java, path, 0)
        }
        arrayOf("video/list/general").let { path ->
            rt.register(VideoListGeneralActivity::class.java, path, 0)
        }
        arrayOf("video/search").let { path ->
            rt.register(VideoSearchActivity::class.java, path, 0)
        }
        // Like the book and comic list calls, VideoListRouteCall answers three paths under video/:
        // listForLogic, listForCache and list.
        arrayOf("video/listForLogic", "video/listForCache", "video/list").let { path ->
            rt.register(VideoListRouteCall::class.java, path, 0)
        }
        arrayOf("video/list/category").let { path ->
            rt.register(VideoListCategoryActivity::class.java, path, 0)
        }
        arrayOf("video/list/block").let { path ->
            rt.register(VideoListBlockActivity::class.java, path, 0)
        }
        arrayOf("movie/category").let { path ->
            rt.register(MovieCategoryActivity::class.java, path, 0)
        }
        // MovieListRouteCall repeats that three-path pattern under movie/. The two families keep
        // separate classes, so a change to one list call does not reach the other.
        arrayOf("movie/listForLogic", "movie/listForCache", "movie/list").let { path ->
            rt.register(MovieListRouteCall::class.java, path, 0)
        }
        arrayOf("movie/list/block").let { path ->
            rt.register(MovieListBlockActivity::class.java, path, 0)
        }
        arrayOf("movie/list/category").let { path ->
            rt.register(MovieListCategoryActivity::class.java, path, 0)
        }
        // movie/list/author has no video/ counterpart in this method, and neither do movie/ranking
        // or movie/category.
        arrayOf("movie/list/author").let { path ->
            rt.register(MovieListAuthorActivity::class.java, path, 0)
        }
        arrayOf("movie/comment/detail").let { path ->
            rt.register(MovieCommentDetailActivity::class.java, path, 0)
        }
        arrayOf("movie/comments").let { path ->
            rt.register(MovieCommentsActivity::class.java, path, 0)
        }
        // Video comment classes come from the review package, while movie comment classes come
        // from the comment package. The two families do not share any comment classes.
        arrayOf("video/comment/detail").let { path ->
            rt.register(VideoCommentDetailActivity::class.java, path, 0)
        }
        arrayOf("video/comments").let { path ->
            rt.register(VideoCommentsActivity::class.java, path, 0)
        }
        // The article/ entries are bound to classes from the article package. article/home goes to
        // ArticleListActivity, so the article list is reached through the home path rather than a
        // list path.
        arrayOf("article/detail").let { path ->
            rt.register(ArticleDetailActivity::class.java, path, 0)
        }
        arrayOf("article/comment/detail").let { path ->
            rt.register(ArticleCommentDetailActivity::class.java, path, 0)
        }
        arrayOf("article/home").let { path ->
            rt.register(ArticleListActivity::class.java, path, 0)
        }
        arrayOf("article/comments").let { path ->
            rt.register(ArticleCommentsActivity::class.java, path, 0)
        }
    }

}
