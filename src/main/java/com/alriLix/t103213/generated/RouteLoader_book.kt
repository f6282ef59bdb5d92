/*
 * Binds the book section's screen and call-handler classes to string paths in a RouteTable. The
 * single load method makes one register call per class, passing the class object, an array of the
 * paths that lead to it, and the integer 0. The loader has no fields, so it keeps no state between
 * calls and can be created and thrown away freely.
 */
package com.alriLix.t103213.generated

import com.milanix.novel.book.ui.comment.BookCommentsActivity
import com.milanix.novel.book.ui.comment.CommentDetailActivity
import com.milanix.novel.book.ui.detail.BookChaptersActivity
import com.milanix.novel.book.ui.detail.BookDetailActivity
import com.milanix.novel.book.ui.detail.RouteEventCall
import com.milanix.novel.book.ui.discover.BookCategoryActivity
import com.milanix.novel.book.ui.discover.BookListAuthorActivity
import com.milanix.novel.book.ui.discover.BookListBlockActivity
import com.milanix.novel.book.ui.discover.BookListCall
import com.milanix.novel.book.ui.discover.BookListCategoryActivity
import com.milanix.novel.book.ui.discover.BookListGeneralActivity
import com.milanix.novel.book.ui.discover.BookRankingActivity
import com.milanix.novel.book.ui.discover.BookSearchActivity
import com.milanix.novel.book.ui.home.BookTabRouteCall
import com.milanix.novel.book.ui.read.BookEndActivity
import com.milanix.novel.book.ui.read.BookReadActivity
import com.milanix.novel.book.ui.read.BookReportActivity
import com.fendarel.RouteTable

class RouteLoader_book {

    /**
     * Registers 17 classes under 19 path strings, all starting with book/, into the RouteTable
     * passed in. No path string appears twice within this method, so each string names exactly one
     * class here.
     */
    fun load(rt: RouteTable) {
        // Each let block only gives a fresh array the name path for the one register call inside
        // it. An array holding one string gives its class a single path.
        arrayOf("book/tab").let { path ->
            rt.register(BookTabRouteCall::class.java, path, 0)
        }
        arrayOf("book/detail").let { path ->
            rt.register(BookDetailActivity::class.java, path, 0)
        }
        arrayOf("book/routeEvent").let { path ->
            rt.register(RouteEventCall::class.java, path, 0)
        }
        arrayOf("book/chapters").let { path ->
            rt.register(BookChaptersActivity::class.java, path, 0)
        }
        arrayOf("book/list/block").let { path ->
            rt.register(BookListBlockActivity::class.java, path, 0)
        }
        arrayOf("book/search").let { path ->
            rt.register(BookSearchActivity::class.java, path, 0)
        }
        // This is the only multi-path entry in the file. BookListCall is reached by three strings,
        // so changing or removing that class affects book/listForLogic, book/listForCache and
        // book/list together.
        arrayOf("book/listForLogic", "book/listForCache", "book/list").let { path ->
            rt.register(BookListCall::class.java, path, 0)
        }
        arrayOf("book/list/category").let { path ->
            rt.register(BookListCategoryActivity::class.java, path, 0)
        }
        arrayOf("book/list/general").let { path ->
            rt.register(BookListGeneralActivity::class.java, path, 0)
        }
        arrayOf("book/category").let { path ->
            rt.register(BookCategoryActivity::class.java, path, 0)
        }
        arrayOf("book/ranking").let { path ->
            rt.register(BookRankingActivity::class.java, path, 0)
        }
        arrayOf("book/list/author").let { path ->
            rt.register(BookListAuthorActivity::class.java, path, 0)
        }
        arrayOf("book/comments").let { path ->
            rt.register(BookCommentsActivity::class.java, path, 0)
        }
        arrayOf("book/comment/detail").let { path ->
            rt.register(CommentDetailActivity::class.java, path, 0)
        }
        arrayOf("book/report").let { path ->
            rt.register(BookReportActivity::class.java, path, 0)
        }
        arrayOf("book/end").let { path ->
            rt.register(BookEndActivity::class.java, path, 0)
        }
        arrayOf("book/read").let { path ->
            rt.register(BookReadActivity::class.java, path, 0)
        }
    }

}
