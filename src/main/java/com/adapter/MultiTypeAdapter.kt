package com.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.b.rv.itemtype.ItemHolder
import com.footer.LoadMoreFooter
import com.itemtype.BindingItemType

/**
 * A list of items, each shown by the row kind registered for its class. With load-more on, binding a row near
 * the end (within the footer's threshold) asks once for the next page; [cursor] is that page's cursor.
 */
open class MultiTypeAdapter(vararg types: BindingItemType) : RecyclerView.Adapter<ItemHolder>() {
    private val types = types.toList()
    val items: MutableList<Any> = ArrayList()
    var cursor: String = ""
    private var footer = LoadMoreFooter()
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

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = types.indexOfFirst { it.type.isInstance(items[position]) }.coerceAtLeast(0)

    /** Rows are inflated through data binding, so a row's binding is found again from its view. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = types[viewType].layoutId
        return ItemHolder(DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false)?.root ?: inflater.inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        types[getItemViewType(position)].binder(holder, items[position])
        if (loadMoreEnabled && !loadMoreAsked && position >= items.size - footer.threshold.coerceAtLeast(1)) {
            loadMoreAsked = true
            holder.itemView.post { onLoadMore?.invoke() }
        }
    }
}
