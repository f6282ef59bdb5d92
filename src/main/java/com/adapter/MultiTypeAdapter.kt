package com.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.base.rv.itemtype.ItemHolder
import com.common.DataItemType
import com.footer.LoadMoreFooter

/**
 * A list of items of several types, each shown by its [DataItemType]. With load-more on, binding a row near
 * the end (within the footer's threshold) asks once for the next page; [cursor] is that page's cursor.
 */
class MultiTypeAdapter(vararg types: DataItemType<*>) : RecyclerView.Adapter<ItemHolder>() {
    private val types = types.toList()
    val items: MutableList<Any> = ArrayList()
    var cursor: String = ""
    private var footer = LoadMoreFooter(0, 1)
    private var loadMoreEnabled = false
    private var loadMoreAsked = false
    private var onLoadMore: (() -> Unit)? = null

    fun setLoadMoreFooter(footer: LoadMoreFooter) {
        this.footer = footer
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
        loadMoreAsked = false
    }

    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMore = listener
    }

    fun submitList(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun appendItems(list: List<Any>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return types.indexOfFirst { it.type.isInstance(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val layoutId = types[viewType].layoutId
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        DataBindingUtil.bind<ViewDataBinding>(view, layoutId)
        return ItemHolder(view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val type = types[getItemViewType(position)] as DataItemType<Any>
        type.binder(holder, items[position])
        if (loadMoreEnabled && !loadMoreAsked && position >= items.size - footer.threshold.coerceAtLeast(1)) {
            loadMoreAsked = true
            holder.itemView.post { onLoadMore?.invoke() }
        }
    }
}
