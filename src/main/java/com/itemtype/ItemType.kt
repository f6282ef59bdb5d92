package com.itemtype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.base.rv.itemtype.ItemHolder

/** One kind of row: the item class it shows, its layout and how an item is bound to a holder. */
class ItemType(
    val type: Class<*>,
    val layoutId: Int,
    val binder: (ItemHolder, Any?) -> Unit,
) {
    /** With a binder written as a plain two-argument function (Java callers). */
    constructor(type: Class<*>, layoutId: Int, binder: com.Ta.c) : this(type, layoutId, { holder, item -> binder.invoke(holder, item); Unit })

    fun create(parent: ViewGroup): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        DataBindingUtil.bind<androidx.databinding.ViewDataBinding>(view, layoutId)
        return ItemHolder(view)
    }
}
