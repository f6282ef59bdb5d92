package com.multitype

import androidx.recyclerview.widget.RecyclerView
import com.adapter.BindingAdapter
import com.itemtype.ItemType
import com.paging.PageInfo

/**
 * A paged [BindingAdapter]: [runtimeType] holds the cursor of the next page; when the last row is bound
 * while more pages may follow, the load-more listener runs (once until the next data arrives).
 */
open class MultiTypeAdapter(vararg types: ItemType) : BindingAdapter(*types) {
    var runtimeType: String = ""
    private var pageInfo = PageInfo()
    private var autoLoadMore = false
    private var onLoadMore: (() -> Unit)? = null
    private var loading = false

    fun setPageInfo(info: PageInfo) {
        pageInfo = info
    }

    fun setAutoLoadMore(enabled: Boolean) {
        autoLoadMore = enabled
    }

    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMore = listener
    }

    override fun setData(list: List<Any?>) {
        loading = false
        super.setData(list)
    }

    override fun onBindViewHolder(holder: com.base.rv.itemtype.ItemHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (position == itemCount - 1 && runtimeType.isNotEmpty() && !loading) {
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
