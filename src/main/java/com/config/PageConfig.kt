package com.config

/** A paged list's first page index and page size. */
data class PageConfig(val firstPage: Int, val pageSize: Int)
