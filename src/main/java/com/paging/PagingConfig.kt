package com.paging

/** Paging of a list adapter: [prefetch] items before the end start the next page, [pageSize] per page. */
data class PagingConfig(val prefetch: Int = 0, val pageSize: Int = 15)
