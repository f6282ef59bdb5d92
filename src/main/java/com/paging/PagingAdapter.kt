package com.paging

import com.itemtype.ItemType
import com.multitype.MultiTypeAdapter

/** A [MultiTypeAdapter] that pages by a "next" value: [appendItems] adds a page or replaces the list. */
class PagingAdapter(vararg types: ItemType) : MultiTypeAdapter(*types) {
    var hasMore = false
        private set

    fun setNext(next: String) = setPageKey(next)

    fun setLoadEnabled(enabled: Boolean) = setLoadMoreEnabled(enabled)

    fun appendItems(items: List<Any?>, hasMore: Boolean, refresh: Boolean) {
        this.hasMore = hasMore
        val all = if (refresh) ArrayList() else ArrayList(getData())
        all.addAll(items)
        setData(all)
    }
}
