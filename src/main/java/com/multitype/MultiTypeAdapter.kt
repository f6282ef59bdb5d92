package com.multitype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.animation.ItemAnimation
import com.base.rv.itemtype.ItemHolder
import com.bindable.ItemType
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.paging.PagingConfig

/**
 * A list adapter over items of several [ItemType]s (chosen by the item's class), with paging: when the
 * last item is bound and more pages are there, the load-more listener asks for the next page.
 */
open class MultiTypeAdapter(types: Array<out ItemType>) : RecyclerView.Adapter<ItemHolder>() {
    constructor(type: ItemType) : this(arrayOf(type))

    private val types = types.toList()
    val items: MutableList<Any?> = ArrayList()

    private var currentPage = "1"
    /** The page to ask for next (page-numbered lists). */
    val page: String get() = currentPage
    fun setPage(page: String) {
        currentPage = page
    }

    /** The cursor of the next page (cursor-paged lists); "" asks for the first page. */
    var lastId: String = ""
    var cursor: String
        get() = lastId
        set(value) {
            lastId = value
        }

    var loadMoreEnabled = false
        private set
    private var loading = false
    private var onLoadMore: (() -> Any?)? = null
    private var pagingConfig = PagingConfig()
    private var showEmptyView = true
    private var animation: ItemAnimation? = null
    private var animationFirstOnly = true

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

    fun setOnLoadMore(listener: () -> Any?) {
        onLoadMore = listener
    }

    fun setListener(listener: () -> Any?) = setOnLoadMore(listener)

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    fun enableLoadMore(enabled: Boolean) = setLoadMoreEnabled(enabled)

    fun setNextKey(next: String) {
        lastId = next
    }

    /** Shows [list] (in place of the items on a [refresh], else after them); [hasMore] says a next page is there. */
    fun submit(list: List<Any?>, hasMore: Boolean, refresh: Boolean) {
        loading = false
        if (refresh) items.clear()
        items.addAll(list)
        // A full change, not a range insert: a fixed-size list inside a scroll view must be measured again to grow.
        notifyDataSetChanged()
        loadMoreEnabled = hasMore
    }

    /** Shows a page of a cursor-paged list and keeps its next cursor. */
    fun submit(feeds: XuSimplePage<*>, reset: Boolean) {
        if (!feeds.isSuccess()) return loadMoreFailed()
        lastId = feeds.data.next ?: ""
        submit(feeds.data.list, lastId.isNotEmpty(), reset)
    }

    fun submit(feeds: XuSimpleResult<out List<*>>, reset: Boolean) = submit(feeds.data, false, reset)

    /** The next page failed: keep the items, let the next bind of the last item try again. */
    fun loadMoreFailed() {
        loading = false
    }

    fun errorLoadMore() = loadMoreFailed()

    fun setItems(list: List<Any?>) = submit(list, false, true)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val type = types.firstOrNull { item != null && it.itemClass.isInstance(item) } ?: types.first()
        return type.layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, viewType, parent, false)
        return ItemHolder(binding?.root ?: inflater.inflate(viewType, parent, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val layoutId = getItemViewType(position)
        types.first { it.layoutId == layoutId }.bind(holder, items[position])
        if (loadMoreEnabled && !loading && position >= items.size - 1 - pagingConfig.prefetch) {
            loading = true
            holder.itemView.post { onLoadMore?.invoke() }
        }
    }
}
