package com.multitype

import androidx.recyclerview.widget.RecyclerView
import com.adapter.BindingAdapter
import com.itemtype.ItemType
import com.paging.PageInfo

/**
 * A paged [BindingAdapter]: [runtimeType] (also [pageKey]) holds the cursor of the next page; when the last row
 * is bound while load-more is enabled and more pages may follow, the load-more listener runs (once until the
 * next data arrives or the load fails).
 */
open class MultiTypeAdapter(vararg types: ItemType) : BindingAdapter(*types) {
    var runtimeType: String = ""
    private var pageInfo = PageInfo()
    private var autoLoadMore = false
    private var onLoadMore: (() -> Any?)? = null
    private var loading = false
    private var loadMoreEnabled = true

    val pageKey: String get() = runtimeType

    fun setPageKey(key: String) {
        runtimeType = key
    }

    fun setPageConfig(info: PageInfo) = setPageInfo(info)

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    fun setOnLoadMore(listener: () -> Any?) = setOnLoadMoreListener(listener)

    /** A failed next-page load: the list end may ask again. */
    fun onLoadFailed() {
        loading = false
    }

    fun setPageInfo(info: PageInfo) {
        pageInfo = info
    }

    fun setAutoLoadMore(enabled: Boolean) {
        autoLoadMore = enabled
    }

    fun setOnLoadMoreListener(listener: () -> Any?) {
        onLoadMore = listener
    }

    override fun setData(list: List<Any?>) {
        loading = false
        super.setData(list)
    }

    override fun onBindViewHolder(holder: com.base.rv.itemtype.ItemHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (position == itemCount - 1 && loadMoreEnabled && runtimeType.isNotEmpty() && !loading) {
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
