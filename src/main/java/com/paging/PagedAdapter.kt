package com.paging

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.b.rv.itemtype.ItemHolder
import com.config.PageConfig
import com.itemtype.LayoutItemType

/**
 * A list paged by a page key ([pageKey], the one the next request sends): when the last row shows and the
 * last page was not empty, [setOnLoadMore]'s block asks for the next page.
 */
open class PagedAdapter(vararg types: LayoutItemType) : RecyclerView.Adapter<ItemHolder>() {
    private val types = types.toList()
    val items: MutableList<Any> = ArrayList()
    var pageKey = ""
    var config = PageConfig(0, 15)
        private set
    private var loadMoreEnabled = true
    private var loading = false
    private var onLoadMore: (() -> Unit)? = null

    fun setPageConfig(config: PageConfig) {
        this.config = config
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    fun setOnLoadMore(block: () -> Unit) {
        onLoadMore = block
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceAll(list: List<*>) {
        items.clear()
        addAll(list)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(list: List<*>) {
        loading = false
        items.addAll(list.filterNotNull())
        loadMoreEnabled = list.isNotEmpty()
        notifyDataSetChanged()
    }

    /** A first page ([isRefresh]) replaces the rows, a later one is appended. */
    fun appendOrReplace(isRefresh: Boolean, dataList: List<Any?>) = if (isRefresh) replaceAll(dataList) else addAll(dataList)

    fun loadFailed() {
        loading = false
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = types.indexOfFirst { it.type.isInstance(items[position]) }.coerceAtLeast(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = types[viewType].layoutId
        return ItemHolder(DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false)?.root ?: inflater.inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        types[getItemViewType(position)].binder(holder, items[position])
        if (position == items.size - 1 && loadMoreEnabled && !loading && onLoadMore != null) {
            loading = true
            holder.itemView.post { onLoadMore?.invoke() }
        }
    }
}
