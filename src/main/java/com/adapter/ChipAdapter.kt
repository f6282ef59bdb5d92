package com.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.itemtype.ItemType
import com.milanix.novel.video.R
import com.multitype.MultiTypeAdapter

/** Words shown as chips (the search page's recent and hot words). */
class ChipAdapter : MultiTypeAdapter(ItemType(Any::class.java, R.layout.item_movie_search_chip) { holder, item ->
    DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
})
