/*
 * Lists the books of one category or one tag, a server page at a time. initView wires the toolbar,
 * the search button, the retry action and the adapter's load-more hook, and loadData fetches
 * pages. byTag picks between the tag request and the category request. Each result goes to
 * showBookPage together with the refresh flag, the adapter and the page state.
 */
package com.milanix.novel.book.ui.discover

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.rv.itemtype.ItemHolder
import com.booklist.showBookPage
import com.c.ui.arch.XuArchActivity
import com.databinder.BinderLookup
import com.extras.ExtraDelegate as IntentExtra
import com.itemtype.ItemType
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCommon
import com.milanix.novel.network.BookApi
import com.multitype.MultiTypeAdapter
import com.network.ServiceLocator
import com.pagestate.PageStateHelper
import com.paging.PagingConfig as PageSettings
import com.request.RequestUtils
import com.routeview.setRoute
import com.views.bindView

/**
 * Route book/list/category: the books of one category (page=category, categoryId) or one tag (page=tag, tagId),
 * 15 a page from the server; a book opens its detail.
 */
open class BookListCategoryActivity : XuArchActivity(R.layout.activity_book_list_block) {
    /**
     * Each extra falls back to its given default when the intent lacks it; useCdn goes unchanged
     * into both requests.
     */
    private val useCdn: String by IntentExtra("", 2)
    private val page: String by IntentExtra("category", 2)
    protected val categoryId: String by IntentExtra("0", 2)
    private val tagId: String by IntentExtra("", 2)
    private val title: String by IntentExtra("List", 2)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val recycler: RecyclerView by bindView(R.id.recycler)
    private val state by lazy { PageStateHelper(this).state() }
    /**
     * Each row is bound by finding its view's binding and setting variable 4, the row's item, to
     * the book.
     */
    val adapter = MultiTypeAdapter(
        ItemType(BookCommon::class.java, R.layout.item_book_general) { holder: ItemHolder, item: Any? ->
            BinderLookup.find(holder.itemView)?.bindVariable(4, item)
        },
    )

    /** Tag mode: the tag's books, else the category's. */
    protected open val byTag get() = page == "tag"

    override fun initView() {
        toolbar.title = title
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<View>(R.id.btn_search)!!.setRoute("book/search")
        // Retry always reloads from the first page.
        state.onRetry = View.OnClickListener { loadData(true) }
        recycler.layoutManager = LinearLayoutManager(this)
        // Pages hold 15 books.
        adapter.setPageConfig(PageSettings(0, 15))
        adapter.setLoadMoreEnabled(false)
        adapter.setOnLoadMore { loadData(false) }
        recycler.adapter = adapter
    }

    override fun loadData(refresh: Boolean) {
        // Only a refresh resets the key to "1"; a load-more call sends whatever key the adapter
        // holds then.
        if (refresh) adapter.setPageKey("1")
        val api = ServiceLocator.get(BookApi::class.java) as BookApi
        val call = if (byTag) {
            api.tagBooks(0, tagId, "0", "0", "0", adapter.pageKey, useCdn)
        } else {
            api.categoryBooks(categoryId, "0", "0", "0", adapter.pageKey, useCdn)
        }
        // A failed refresh shows the full-page error, whose retry starts over; a failed next page
        // is only reported to the adapter.
        RequestUtils.launch(call, this) { list -> showBookPage(list, refresh, adapter, state) }.onError = { if (refresh) state.showError() else adapter.onLoadFailed() }
    }
}
