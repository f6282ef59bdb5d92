package com.utils

import com.paging.PagedAdapter

/** Replaces the adapter's rows with [list]. */
fun PagedAdapter.setItems(list: List<*>) = replaceAll(list)
