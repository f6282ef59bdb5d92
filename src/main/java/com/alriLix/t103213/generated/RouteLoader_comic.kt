/*
 * Registers the comic section's classes under comic/ paths in a RouteTable. It matches the book
 * loader entry for entry, with 17 classes and 19 paths, but lists them in a different order. Each
 * register call passes the class, its path array and a third argument of 0. The loader has no
 * fields and keeps no state of its own.
 */
package com.alriLix.t103213.generated

import com.milanix.novel.comic.ui.comment.BookCommentsActivity
import com.milanix.novel.comic.ui.comment.CommentDetailActivity
import com.milanix.novel.comic.ui.detail.ComicChaptersActivity
import com.milanix.novel.comic.ui.detail.ComicDetailActivity
import com.milanix.novel.comic.ui.detail.RouteEventCall
import com.milanix.novel.comic.ui.discover.ComicCategoryActivity
import com.milanix.novel.comic.ui.discover.ComicListAuthorActivity
import com.milanix.novel.comic.ui.discover.ComicListBlockActivity
import com.milanix.novel.comic.ui.discover.ComicListCall
import com.milanix.novel.comic.ui.discover.ComicListCategoryActivity
import com.milanix.novel.comic.ui.discover.ComicListGeneralActivity
import com.milanix.novel.comic.ui.discover.ComicRankingActivity
import com.milanix.novel.comic.ui.discover.ComicSearchActivity
import com.milanix.novel.comic.ui.home.ComicTabRouteCall
import com.milanix.novel.comic.ui.read.ComicEndActivity
import com.milanix.novel.comic.ui.read.ComicReadActivity
import com.milanix.novel.comic.ui.read.ComicReportActivity
import com.fendarel.RouteTable

class RouteLoader_comic {

    fun load(rt: RouteTable) {
        arrayOf("comic/tab").let { path ->
            rt.register(ComicTabRouteCall::class.java, path, 0)
        }
        arrayOf("comic/detail").let { path ->
            rt.register(ComicDetailActivity::class.java, path, 0)
        }
        arrayOf("comic/chapters").let { path ->
            rt.register(ComicChaptersActivity::class.java, path, 0)
        }
        arrayOf("comic/routeEvent").let { path ->
            rt.register(RouteEventCall::class.java, path, 0)
        }
        arrayOf("comic/category").let { path ->
            rt.register(ComicCategoryActivity::class.java, path, 0)
        }
        arrayOf("comic/ranking").let { path ->
            rt.register(ComicRankingActivity::class.java, path, 0)
        }
        // ComicListCall is the only class in this method bound to more than one path. All three
        // strings map to it, so dropping one string leaves the other two still registered to the
        // same class.
        arrayOf("comic/listForLogic", "comic/listForCache", "comic/list").let { path ->
            rt.register(ComicListCall::class.java, path, 0)
        }
        arrayOf("comic/search").let { path ->
            rt.register(ComicSearchActivity::class.java, path, 0)
        }
        arrayOf("comic/list/category").let { path ->
            rt.register(ComicListCategoryActivity::class.java, path, 0)
        }
        arrayOf("comic/list/general").let { path ->
            rt.register(ComicListGeneralActivity::class.java, path, 0)
        }
        arrayOf("comic/list/block").let { path ->
            rt.register(ComicListBlockActivity::class.java, path, 0)
        }
        arrayOf("comic/list/author").let { path ->
            rt.register(ComicListAuthorActivity::class.java, path, 0)
        }
        // The class named BookCommentsActivity here is the comic package's own, imported above,
        // and it is the class that serves the comic/comments path.
        arrayOf("comic/comments").let { path ->
            rt.register(BookCommentsActivity::class.java, path, 0)
        }
        arrayOf("comic/comment/detail").let { path ->
            rt.register(CommentDetailActivity::class.java, path, 0)
        }
        arrayOf("comic/report").let { path ->
            rt.register(ComicReportActivity::class.java, path, 0)
        }
        arrayOf("comic/read").let { path ->
            rt.register(ComicReadActivity::class.java, path, 0)
        }
        arrayOf("comic/end").let { path ->
            rt.register(ComicEndActivity::class.java, path, 0)
        }
    }

}
