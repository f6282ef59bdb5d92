package com.footer

/** The list's load-more footer: its style and the item count from the end at which the next page is asked for. */
class LoadMoreFooter(val style: Int, val threshold: Int)
