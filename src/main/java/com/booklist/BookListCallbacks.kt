package com.booklist

import android.view.View
import com.milanix.novel.book.data.BookList
import com.milanix.novel.book.ui.discover.BookListAuthorActivity
import com.milanix.novel.book.ui.discover.BookListBlockActivity
import com.multitype.MultiTypeAdapter
import com.pagestate.PageStateHelper
import com.pagestate.PageStateHolder
import com.zenlavia.Logger

// The book-list screens' callbacks (author list and block list): the kind picks the action.

/** Kind 0: load the next page (the adapter's load-more); kind 1: the screen's page-state helper. */
class ActivityCallback(private val activity: BookListAuthorActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 0) activity.loadData(false) else PageStateHelper(activity)
}

class BlockActivityCallback(private val activity: BookListBlockActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 0) activity.loadData(false) else PageStateHelper(activity)
}

/** Kind 0: back (finish); kind 1: retry (reload from the first page). */
class ClickAction(private val activity: BookListAuthorActivity, private val kind: Int) : View.OnClickListener, () -> Unit {
    override fun onClick(v: View?) = invoke()

    override fun invoke() = if (kind == 0) activity.finish() else activity.loadData(true)
}

class BlockClickAction(private val activity: BookListBlockActivity, private val kind: Int) : View.OnClickListener, () -> Unit {
    override fun onClick(v: View?) = invoke()

    override fun invoke() = if (kind == 0) activity.finish() else activity.loadData(true)
}

/** Kind 0 gets a page (BookList), any other kind the failure (Throwable); [refresh] marks a first-page load. */
class ResponseHandler(private val refresh: Boolean, private val activity: BookListAuthorActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = handle(kind, refresh, p1, activity.adapter, activity.pageState())
}

class BlockResponseHandler(private val refresh: Boolean, private val activity: BookListBlockActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = handle(kind, refresh, p1, activity.adapter, activity.pageState())
}

private fun BookListAuthorActivity.pageState() = (helper as PageStateHolder).state()

private fun BookListBlockActivity.pageState() = (helper as PageStateHolder).state()

/**
 * A page replaces the list on a refresh and is appended otherwise; the adapter's page key becomes the next page
 * ("" at the end, which stops load-more). An empty first page shows the empty panel. A failed refresh shows the
 * error panel; a failed next page lets the list end ask again.
 */
private fun handle(kind: Int, refresh: Boolean, p1: Any?, adapter: MultiTypeAdapter, state: PageStateHolder.PageState) {
    if (kind == 0) {
        showBookPage(p1 as BookList, refresh, adapter, state)
    } else {
        Logger.log("book list", "failed: $p1")
        if (refresh) state.showError() else adapter.onLoadFailed()
    }
}

/** Shows a page of books in [adapter] as [handle] describes (also the category/tag list's pages). */
fun showBookPage(list: BookList, refresh: Boolean, adapter: MultiTypeAdapter, state: PageStateHolder.PageState) {
    val items = if (refresh) ArrayList<Any?>() else ArrayList(adapter.getData())
    items.addAll(list.items)
    adapter.setPageKey(list.next)
    adapter.setLoadMoreEnabled(list.next.isNotEmpty())
    adapter.setData(items)
    if (items.isEmpty()) state.showEmpty() else state.showContent()
}
