package com.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.itemtype.BindingItemType
import com.milanix.novel.comic.R

/** A list of one row kind. */
open class ResultAdapter(type: BindingItemType) : MultiTypeAdapter(type)

/** A list of any items, each shown as a plain text row. */
class BaseItemAdapter : MultiTypeAdapter(BindingItemType(Any::class.java, R.layout.item_comic_search_history) { holder, item ->
    DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
})
