package com.paging

/** Paging settings of a list: the first page and the page size. */
data class PageInfo(val start: Int = 0, val size: Int = 15)
