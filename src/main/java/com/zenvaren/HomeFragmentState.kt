package com.zenvaren

import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.milanix.novel.book.R
import com.tencent.mmkv.MMKV

/** The page's root view (null once it is gone). */
val HomeFragment.rootView: View? get() = view

/** The store of the cached home data, and its key pattern. */
val HomeFragment.cacheStore: Lazy<MMKV> get() = lazyOf(MMKV.defaultMMKV())
val HomeFragment.cacheKeyPattern: String get() = DATA_STORE_KEY

/** Starts (or shows) a pull-to-refresh of the page. */
fun HomeFragment.setRefreshing(refreshing: Boolean) {
    if (refreshing) view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.autoRefresh()
}
