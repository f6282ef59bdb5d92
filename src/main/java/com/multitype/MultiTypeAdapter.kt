package com.multitype

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.adapter.BindingAdapter
import com.animation.ItemAnimation
import com.c.data.PageData
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.footer.LoadMoreFooter
import com.itemtype.ItemType
import com.model.StringIdentifiable
import com.paging.PagingConfig

/**
 * A paged [BindingAdapter]: [runtimeType] (also [lastId] / [cursor]) holds the cursor of the next page, [page]
 * (also [pageKey]) the next page number. When a row within the footer's threshold of the end is bound while
 * more pages follow, the load-more listener runs (once until the next data arrives).
 */
open class MultiTypeAdapter(vararg types: ItemType) : BindingAdapter(*types) {
    /** The next page's cursor; setting it says whether a next page follows. */
    var runtimeType: String = ""
        set(value) {
            field = value
            loadMoreEnabled = value.isNotEmpty()
        }
    var loadMoreListener: (() -> Any?)? = null
    private var loading = false
    private var footer = LoadMoreFooter()

    val items: MutableList<Any?> get() = getData()

    var lastId: String
        get() = runtimeType
        set(value) {
            runtimeType = value
        }
    var cursor: String
        get() = runtimeType
        set(value) {
            runtimeType = value
        }

    private var currentPage = "1"
    /** The next page number (page-numbered lists). */
    val page: String get() = currentPage
    fun setPage(page: String) {
        currentPage = page
    }

    /** The next page's key (page-numbered lists), as [page]. */
    val pageKey: String get() = currentPage
    fun setPageKey(key: String) = setPage(key)
    fun setNext(next: String) = setPage(next)

    /** More pages follow. */
    var loadMoreEnabled = false
        private set
    private var pagingConfig = PagingConfig()
    private var showEmptyView = true
    private var animation: ItemAnimation? = null
    private var animationFirstOnly = true
    private var autoLoadMore = false

    fun setPagingConfig(config: PagingConfig) {
        pagingConfig = config
    }

    fun setPageInfo(config: PagingConfig) = setPagingConfig(config)
    fun setLoadConfig(config: PagingConfig) = setPagingConfig(config)
    fun setPageConfig(config: PagingConfig) = setPagingConfig(config)

    /** [footer]'s threshold: how many rows from the end the next page is asked for. */
    fun setLoadMoreFooter(footer: LoadMoreFooter) {
        this.footer = footer
    }

    fun setLoadMoreView(footer: LoadMoreFooter) = setLoadMoreFooter(footer)

    fun setShowEmptyView(show: Boolean) {
        showEmptyView = show
    }

    fun setItemAnimation(animation: ItemAnimation) {
        this.animation = animation
    }

    fun setAnimationFirstOnly(firstOnly: Boolean) {
        animationFirstOnly = firstOnly
    }

    fun setAutoLoadMore(enabled: Boolean) {
        autoLoadMore = enabled
    }

    fun setOnLoadMoreListener(listener: () -> Unit) {
        loadMoreListener = listener
    }

    fun setOnLoadMore(listener: () -> Any?) {
        loadMoreListener = listener
    }

    fun setListener(listener: () -> Any?) = setOnLoadMore(listener)

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    fun enableLoadMore(enabled: Boolean) = setLoadMoreEnabled(enabled)

    /** Stops load-more; whether a next page is there stays with the data that arrives. */
    fun setLoadEnabled(enabled: Boolean) {
        if (!enabled) setLoadMoreEnabled(false)
    }

    fun setNextKey(next: String) {
        runtimeType = next
    }

    override fun setData(list: List<Any?>) {
        loading = false
        super.setData(list)
    }

    fun submitList(list: List<Any?>) = setData(list)

    /** Shows [list] (in place of the rows on a [refresh], else after them); [hasMore] says a next page is there. */
    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<Any?>, hasMore: Boolean, refresh: Boolean) {
        loading = false
        if (refresh) getData().clear()
        getData().addAll(list.filterNotNull())
        loadMoreEnabled = hasMore
        // A full change, not a range insert: a fixed-size list inside a scroll view must be measured again to grow.
        notifyDataSetChanged()
    }

    fun appendItems(items: List<Any?>, hasMore: Boolean, refresh: Boolean) = submit(items, hasMore, refresh)
    fun appendItems(list: List<Any?>) = submit(list, loadMoreEnabled, false)

    /** A page that is not empty may have a next one. */
    fun appendOrReplace(isRefresh: Boolean, dataList: List<Any?>) = submit(dataList, dataList.isNotEmpty(), isRefresh)
    fun replaceAll(list: List<Any?>) = appendOrReplace(true, list)
    fun addAll(list: List<Any?>) = appendOrReplace(false, list)

    /** Shows a page of a cursor-paged list and keeps its next cursor. */
    fun submit(feeds: XuSimplePage<*>, reset: Boolean) {
        if (!feeds.isSuccess()) return loadMoreFailed()
        submit(feeds.data, reset)
    }

    /** Shows an unwrapped page of a cursor-paged list and keeps its next cursor. */
    fun submit(feeds: PageData<*>, reset: Boolean) {
        runtimeType = feeds.next ?: ""
        submit(feeds.list, runtimeType.isNotEmpty(), reset)
    }

    fun showResults(page: PageData<*>, isRefresh: Boolean) = submit(page, isRefresh)

    fun submit(feeds: XuSimpleResult<out List<*>>, reset: Boolean) = submit(feeds.data, false, reset)

    /**
     * A page of a list paged by the id of its last item ([lastId], "" for the first page): the first page
     * replaces the rows; a next page may follow a full page.
     */
    fun loadSuccess(list: List<*>?) {
        val page = list.orEmpty()
        val refresh = lastId.isEmpty()
        (page.lastOrNull() as? StringIdentifiable)?.let { lastId = it.stringId }
        submit(page, page.size >= pagingConfig.pageSize, refresh)
    }

    /** A failed next-page load: the rows stay and the list end may ask again. */
    fun loadMoreFailed() {
        loading = false
    }

    fun onLoadFailed() = loadMoreFailed()
    fun errorLoadMore() = loadMoreFailed()
    fun loadFailed() = loadMoreFailed()

    /** A failed load: a first page ([isRefresh]) empties the list. */
    fun showError(isRefresh: Boolean) {
        loadMoreFailed()
        if (isRefresh) setData(emptyList())
    }

    fun setItems(list: List<Any?>) = submit(list, false, true)

    override fun onBindViewHolder(holder: com.base.rv.itemtype.ItemHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (position >= itemCount - footer.threshold.coerceAtLeast(1) && loadMoreEnabled && !loading) {
            loading = true
            holder.itemView.post { loadMoreListener?.invoke() }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(recyclerView.context)
        }
    }
}
