package com.itemtypes

import com.b.rv.itemtype.ItemHolder
import com.itemtype.ItemType

/** A kind of list row: items of a class shown with a layout, filled in by the binder (the movie tag page's name). */
fun ItemTypeBuilder(type: Class<*>, layoutId: Int, binder: (ItemHolder, Any?) -> Unit) = ItemType(type, layoutId, binder)
