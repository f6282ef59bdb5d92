package com.paging

import com.itemtype.ItemType
import com.multitype.MultiTypeAdapter

/** A [MultiTypeAdapter] that pages by a "next" value: [appendItems] adds a page or replaces the list. */
class PagingAdapter(vararg types: ItemType) : MultiTypeAdapter(*types) {
    var hasMore = false
        private set

    fun setNext(next: String) = setPageKey(next)

    /** Allows or stops load-more; whether a next page is there stays with [setNext]. */
    fun setLoadEnabled(enabled: Boolean) {
        if (!enabled) setLoadMoreEnabled(false)
    }

    fun appendItems(items: List<Any?>, hasMore: Boolean, refresh: Boolean) {
        this.hasMore = hasMore
        val all = if (refresh) ArrayList() else ArrayList(getData())
        all.addAll(items)
        setData(all)
    }
}
