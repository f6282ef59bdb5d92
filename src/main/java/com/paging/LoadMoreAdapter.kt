package com.paging

import android.annotation.SuppressLint
import com.adapter.MultiTypeAdapter
import com.b.rv.itemtype.ItemHolder
import com.c.data.PageData
import com.footer.LoadMoreFooter
import com.itemtype.BindingItemType

/** A list paged by cursor: showing its last row asks [loadMoreListener] for the page at [cursor] ("" = first). */
class LoadMoreAdapter(type: BindingItemType) : MultiTypeAdapter(type) {
    var loadMoreListener: () -> Unit = {}
    private var footer: LoadMoreFooter? = null
    private var showEmpty = true
    private var loading = false

    fun setLoadMoreView(footer: LoadMoreFooter) {
        this.footer = footer
    }

    fun setShowEmptyView(show: Boolean) {
        showEmpty = show
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showResults(page: PageData<*>, isRefresh: Boolean) {
        loading = false
        if (isRefresh) items.clear()
        items.addAll(page.list.filterNotNull())
        cursor = page.next.orEmpty()
        footer?.state = if (cursor.isEmpty()) LoadMoreFooter.END else LoadMoreFooter.IDLE
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showError(isRefresh: Boolean) {
        loading = false
        if (isRefresh) {
            items.clear()
            notifyDataSetChanged()
        }
        footer?.state = LoadMoreFooter.ERROR
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (position == items.size - 1 && cursor.isNotEmpty() && !loading) {
            loading = true
            holder.itemView.post { loadMoreListener() }
        }
    }
}
