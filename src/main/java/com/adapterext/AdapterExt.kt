package com.adapterext

import com.multitype.MultiTypeAdapter

object AdapterExt {
    /** Shows [list] in place of the adapter's items. */
    @JvmStatic
    fun submitList(adapter: MultiTypeAdapter, list: List<*>) = adapter.replaceAll(list)
}
