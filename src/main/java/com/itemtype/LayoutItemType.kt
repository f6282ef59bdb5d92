package com.itemtype

import com.b.rv.itemtype.ItemHolder

/** A kind of list row: items of [type] shown with [layoutId], filled in by [binder]. */
class LayoutItemType(val type: Class<*>, val layoutId: Int, val binder: (ItemHolder, Any?) -> Unit)
