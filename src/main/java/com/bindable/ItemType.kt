package com.bindable

import com.base.rv.itemtype.ItemHolder

/** One kind of list item: the item class it shows, its layout, and how a holder is bound to an item. */
open class ItemType(
    val itemClass: Class<*>,
    val layoutId: Int,
    private val binder: (ItemHolder, Any?) -> Unit,
) {
    fun bind(holder: ItemHolder, item: Any?) = binder(holder, item)
}

/** An item type whose binder takes the item as its own class. */
@Suppress("UNCHECKED_CAST")
open class LayoutItemType<T>(itemClass: Class<T>, layoutId: Int, binder: (ItemHolder, T) -> Unit) :
    ItemType(itemClass, layoutId, { holder, item -> binder(holder, item as T) })
