/*
 * Shows a vertical, paged list of one author's books fetched from BookApi, with the author name
 * from the intent as the toolbar title. initView wires the toolbar, the retry action, the spacing
 * and the adapter, so it must run before loadData uses adapter.pageKey. On refresh, loadData
 * resets the page to 1, requests the adapter's current page key, routes success and failure to
 * ResponseHandler with the same refresh flag, and shows a loading dialog tied to the call.
 */
package com.milanix.novel.book.ui.discover

import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.network.ServiceLocator
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCommon
import com.base.rv.itemtype.ItemHolder
import com.milanix.novel.network.BookApi
import com.booklist.ActivityCallback
import com.booklist.ClickAction
import com.booklist.ResponseHandler
import com.c.ui.arch.XuArchActivity
import com.databinder.BinderLookup
import com.decoration.SpaceItemDecoration
import com.extras.ExtraDelegate as IntentExtra
import com.sybelix.HashHelper
import com.itemtype.ItemType
import com.zenlavia.TextUtil
import com.net.support.ErrorMessages
import com.multitype.MultiTypeAdapter
import com.outline.BuilderAppendHelper
import com.paging.PagingConfig as PageSettings
import com.pagestate.PageStateHolder
import com.requests.observe
import com.routeview.setRoute
import com.viewbinding.ActivityBookListAuthorBinding
import com.util.WindowUtils

class BookListAuthorActivity : XuArchActivity(R.layout.activity_book_list_author) {

    val binding by lazy {
        HashHelper.bindContentView(this, "contentView()", ActivityBookListAuthorBinding::class.java)
            as ActivityBookListAuthorBinding
    }
    /**
     * These defaults apply when an extra is absent: empty for useCdn, "Author" for the title and
     * "0" for authorId.
     */
    private val useCdn: String by IntentExtra("", 2)
    private val title: String by IntentExtra("Author", 2)
    private val authorId: String by IntentExtra("0", 2)
    val adapter = MultiTypeAdapter(
        ItemType(BookCommon::class.java, R.layout.item_book_general) { holder: ItemHolder, item: Any? ->
            BinderLookup.find(holder.itemView)?.bindVariable(4, item)
        },
    )
    /**
     * Starts at 1 and is set back to 1 on every refresh. Only its string form reaches the request,
     * through the adapter's page key.
     */
    var page = 1
    val helper by lazy(ActivityCallback(this, 1))

    override fun initView() {
        val statusBar = WindowUtils.statusBarOf(this)
        HashHelper.applyStatusBar(statusBar.window as Window, false, -1, statusBar, true)
        binding.toolbar.setNavigationOnClickListener(ClickAction(this, 0))
        binding.toolbar.setTitle(title)
        binding.searchButton.setRoute("book/search")
        (helper as PageStateHolder).state().onRetry = ClickAction(this, 1)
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
        // Load-more starts disabled, but its callback is registered now so it is ready once
        // enabled.
        adapter.setPageConfig(PageSettings(0, 15))
        adapter.setLoadMoreEnabled(false)
        adapter.setOnLoadMore(ActivityCallback(this, 0))
        binding.recycler.adapter = adapter
    }

    override fun loadData(refresh: Boolean) {
        if (refresh) {
            // For example, a refresh after several pages sets page to 1 and the page key to "1",
            // so the request asks for the first page again.
            page = 1
            adapter.setPageKey(page.toString())
        }
        val api = ServiceLocator.get(BookApi::class.java) as BookApi
        // authorId is sent twice, once converted by TextUtil.toInt and once as the raw string.
        val call = api.authorBooks(TextUtil.toInt(authorId), authorId, adapter.pageKey, useCdn)
            .observe(this, ResponseHandler(refresh, this, 0))
        // Failure gets its own handler variant but carries the same refresh flag as success.
        call.onFailure = ResponseHandler(refresh, this, 1)
        ErrorMessages.showProgressDialog(call, this, getString(R.string.common_loading))
    }
}
