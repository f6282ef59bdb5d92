package com.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.itemtype.ItemType
import com.milanix.novel.comic.R
import com.multitype.MultiTypeAdapter

/** A list of any items, each shown as a plain text row. */
class BaseItemAdapter : MultiTypeAdapter(ItemType(Any::class.java, R.layout.item_comic_search_history) { holder, item ->
    DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
})
