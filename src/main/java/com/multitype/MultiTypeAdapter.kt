package com.multitype

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.adapter.BindingAdapter
import com.animation.ItemAnimation
import com.c.data.PageData
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.itemtype.ItemType
import com.paging.PageInfo
import com.paging.PagingConfig

/**
 * A paged [BindingAdapter]: [runtimeType] (also [lastId] / [cursor]) holds the cursor of the next page, or
 * [page] the next page number; when the last row is bound while more pages may follow, the load-more
 * listener runs (once until the next data arrives).
 */
open class MultiTypeAdapter(vararg types: ItemType) : BindingAdapter(*types) {
    var runtimeType: String = ""
    private var pageInfo = PageInfo()
    private var autoLoadMore = false
    private var onLoadMore: (() -> Any?)? = null
    private var loading = false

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

    /** More pages follow (page-numbered lists, where [runtimeType] stays empty). */
    var loadMoreEnabled = false
        private set
    private var pagingConfig = PagingConfig()
    private var showEmptyView = true
    private var animation: ItemAnimation? = null
    private var animationFirstOnly = true

    fun setPageInfo(info: PageInfo) {
        pageInfo = info
    }

    fun setPagingConfig(config: PagingConfig) {
        pagingConfig = config
    }

    fun setLoadConfig(config: PagingConfig) = setPagingConfig(config)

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
        onLoadMore = listener
    }

    fun setOnLoadMore(listener: () -> Any?) {
        onLoadMore = listener
    }

    fun setListener(listener: () -> Any?) = setOnLoadMore(listener)

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    fun enableLoadMore(enabled: Boolean) = setLoadMoreEnabled(enabled)

    fun setNextKey(next: String) {
        runtimeType = next
    }

    override fun setData(list: List<Any?>) {
        loading = false
        super.setData(list)
    }

    /** Shows [list] (in place of the rows on a [refresh], else after them); [hasMore] says a next page is there. */
    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<Any?>, hasMore: Boolean, refresh: Boolean) {
        loading = false
        if (refresh) getData().clear()
        getData().addAll(list)
        loadMoreEnabled = hasMore
        // A full change, not a range insert: a fixed-size list inside a scroll view must be measured again to grow.
        notifyDataSetChanged()
    }

    /** Shows a page of a cursor-paged list and keeps its next cursor. */
    fun submit(feeds: XuSimplePage<*>, reset: Boolean) {
        if (!feeds.isSuccess()) return loadMoreFailed()
        runtimeType = feeds.data.next ?: ""
        submit(feeds.data.list, runtimeType.isNotEmpty(), reset)
    }

    /** Shows an unwrapped page of a cursor-paged list and keeps its next cursor. */
    fun submit(feeds: PageData<*>, reset: Boolean) {
        runtimeType = feeds.next ?: ""
        submit(feeds.list, runtimeType.isNotEmpty(), reset)
    }

    fun submit(feeds: XuSimpleResult<out List<*>>, reset: Boolean) = submit(feeds.data, false, reset)

    /** The next page failed: keep the rows; the next bind of the last row tries again. */
    /** The next page's key (page-numbered book lists keep it in [runtimeType]). */
    val pageKey: String get() = runtimeType

    fun setPageKey(key: String) {
        runtimeType = key
    }

    fun setPageConfig(info: PageInfo) = setPageInfo(info)

    /** A failed next-page load: the list end may ask again. */
    fun onLoadFailed() = loadMoreFailed()

    fun loadMoreFailed() {
        loading = false
    }

    fun errorLoadMore() = loadMoreFailed()

    fun setItems(list: List<Any?>) = submit(list, false, true)

    override fun onBindViewHolder(holder: com.base.rv.itemtype.ItemHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (position == itemCount - 1 && (runtimeType.isNotEmpty() || loadMoreEnabled) && !loading) {
            loading = true
            onLoadMore?.invoke()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(recyclerView.context)
        }
    }
}
