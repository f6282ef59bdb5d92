package com.page

import android.app.Activity

/** Paging callbacks of a list screen: [onRefresh] reloads from the start, [onLoadMore] loads the next page. */
class PageLoader(val activity: Activity, val onRefresh: () -> Unit, val onLoadMore: () -> Unit)
