/*
 * Shows a vertical, paged list of the books in a block, optionally filtered by category, with its
 * title taken from the intent. initView sets up the toolbar, the retry action, the item spacing
 * and an adapter with one BookCommon row type. loadData then asks BookApi for the block list at
 * the adapter's current page key. Success and failure both go to BlockResponseHandler, tagged with
 * whether this load is a refresh, while a loading dialog follows the call.
 */
package com.milanix.novel.book.ui.discover

import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.network.ServiceLocator
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCommon
import com.base.rv.itemtype.ItemHolder
import com.milanix.novel.network.BookApi
import com.booklist.BlockActivityCallback
import com.booklist.BlockClickAction
import com.booklist.BlockResponseHandler
import com.c.ui.arch.XuArchActivity
import com.databinder.BinderLookup
import com.decoration.SpaceItemDecoration
import com.extras.ExtraDelegate as IntentExtra
import com.sybelix.HashHelper
import com.itemtype.ItemType
import com.net.support.ErrorMessages
import com.multitype.MultiTypeAdapter
import com.outline.BuilderAppendHelper
import com.paging.PagingConfig as PageSettings
import com.pagestate.PageStateHolder
import com.requests.observe
import com.routeview.setRoute
import com.viewbinding.ActivityBookListBlockBinding
import com.util.WindowUtils

class BookListBlockActivity : XuArchActivity(R.layout.activity_book_list_block) {

    val binding by lazy {
        HashHelper.bindContentView(this, "contentView()", ActivityBookListBlockBinding::class.java)
            as ActivityBookListBlockBinding
    }
    /**
     * Missing extras fall back to an empty useCdn, block "10001", category "0" and the title
     * "List".
     */
    private val useCdn: String by IntentExtra("", 2)
    private val blockId: String by IntentExtra("10001", 2)
    private val categoryId: String by IntentExtra("0", 2)
    private val title: String by IntentExtra("List", 2)
    val adapter = MultiTypeAdapter(
        ItemType(BookCommon::class.java, R.layout.item_book_block) { holder: ItemHolder, item: Any? ->
            BinderLookup.find(holder.itemView)?.bindVariable(4, item)
        },
    )
    /**
     * Reset to 1 only on refresh; the request itself reads adapter.pageKey, not this field.
     */
    var page = 1
    /**
     * Built lazily from a BlockActivityCallback and later cast to PageStateHolder, so the
     * callback's result must implement that type.
     */
    val helper by lazy(BlockActivityCallback(this, 1))

    override fun initView() {
        val statusBar = WindowUtils.statusBarOf(this)
        HashHelper.applyStatusBar(statusBar.window as Window, false, -1, statusBar, true)
        binding.toolbar.setNavigationOnClickListener(BlockClickAction(this, 0))
        binding.toolbar.setTitle(title)
        binding.searchButton.setRoute("book/search")
        (helper as PageStateHolder).state().onRetry = BlockClickAction(this, 1)
        // The dimension is truncated to an Int and used for both gaps of the item decoration.
        val spacing = BuilderAppendHelper.dimension(resources, "resources", 12, resources).toInt()
        binding.recycler.apply {
            itemAnimator = null
            addItemDecoration(
                SpaceItemDecoration(
                    spacing,
                    spacing,
                ),
            )
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        adapter.setPageConfig(PageSettings(0, 15))
        // Load-more is off at first, and the handler registered next only fires once it is
        // enabled.
        adapter.setLoadMoreEnabled(false)
        adapter.setOnLoadMore(BlockActivityCallback(this, 0))
        binding.recycler.adapter = adapter
    }

    override fun loadData(refresh: Boolean) {
        if (refresh) {
            page = 1
            // For example, on refresh page becomes 1 and the page key becomes "1", so the list
            // restarts at the first page.
            adapter.setPageKey(page.toString())
        }
        val api = ServiceLocator.get(BookApi::class.java) as BookApi
        // The blockId, categoryId and useCdn strings are passed through exactly as read from the
        // intent.
        val call = api.blockBookList(blockId, categoryId, adapter.pageKey, useCdn)
            .observe(this, BlockResponseHandler(refresh, this, 0))
        // Installed after observe so that failures reach the failure variant with the same refresh
        // flag.
        call.onFailure = BlockResponseHandler(refresh, this, 1)
        ErrorMessages.showProgressDialog(call, this, getString(R.string.common_loading))
    }
}
