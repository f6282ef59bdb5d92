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
import com.model.StringIdentifiable

/**
 * A list paged by the id of its last item ([lastId], "" for the first page): when the last row shows and more
 * may come, [setOnLoadMore]'s block asks for the next page; [loadSuccess] appends it (or replaces the list on
 * a first page), [loadFailed] lets the next scroll try again.
 */
open class MultiTypeAdapter(vararg types: LayoutItemType) : RecyclerView.Adapter<ItemHolder>() {
    private val types = types.toList()
    val items: MutableList<Any> = ArrayList()
    var lastId = ""
    private var config = PageConfig(0, 15)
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
    fun loadSuccess(list: List<*>?) {
        loading = false
        val page = list.orEmpty().filterNotNull()
        if (lastId.isEmpty()) items.clear()
        items.addAll(page)
        (page.lastOrNull() as? StringIdentifiable)?.let { lastId = it.stringId }
        loadMoreEnabled = page.size >= config.pageSize
        notifyDataSetChanged()
    }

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
