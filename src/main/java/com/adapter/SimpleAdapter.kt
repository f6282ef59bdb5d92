package com.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.itemtype.LayoutItemType
import com.milanix.novel.video.R
import com.paging.PagedAdapter

/** A list of one row kind that is filled whole ([com.utils.setItems]), never paged. */
open class SimpleAdapter(type: LayoutItemType) : PagedAdapter(type) {
    init {
        setLoadMoreEnabled(false)
    }
}

/** Words shown as chips (the search page's recent and hot words). */
class ChipAdapter : SimpleAdapter(LayoutItemType(Any::class.java, R.layout.item_movie_search_chip) { holder, item ->
    DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
})
