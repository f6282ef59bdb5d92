package com.itemtype

import com.base.rv.itemtype.ItemHolder

/** An [ItemType] whose binder takes the item as its own class. */
@Suppress("UNCHECKED_CAST")
fun <T> typedItemType(type: Class<T>, layoutId: Int, binder: (ItemHolder, T) -> Unit): ItemType =
    ItemType(type, layoutId) { holder, item -> binder(holder, item as T) }
