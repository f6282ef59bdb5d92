package com.itemtype

import com.b.rv.itemtype.ItemHolder

/** A kind of list row: items of [type] shown with [layoutId], filled in by [binder]. */
class LayoutItemType(val type: Class<*>, val layoutId: Int, val binder: (ItemHolder, Any?) -> Unit) {
    /** With a binder written as a plain two-argument function (Java callers). */
    constructor(type: Class<*>, layoutId: Int, binder: com.Ta.c) : this(type, layoutId, { holder, item -> binder.invoke(holder, item); Unit })
}
