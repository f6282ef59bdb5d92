package com.adapterext

import com.paging.PagedAdapter

object AdapterExt {
    /** Shows [list] in place of the adapter's items. */
    @JvmStatic
    fun submitList(adapter: PagedAdapter, list: List<*>) = adapter.replaceAll(list)
}
