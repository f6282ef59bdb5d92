/*
 * Runs one of five callback bodies for HomeFragment, picked by the kind code given at
 * construction, so one class can stand in for several lambdas. Kind 0 takes the history list, 1
 * removes the continue-reading view, 2 turns refreshing on, 3 takes loaded HomeData and any other
 * kind takes a failure. Each branch casts p1 to the type its kind expects, changes shared host
 * state and returns.
 */
package com.zenvaren

import android.view.ViewGroup
import com.milanix.novel.book.R
import com.milanix.novel.book.data.Book7
import com.milanix.novel.book.data.HomeData
import com.milanix.novel.book.data.Section
import com.milanix.novel.book.ui.home.ContinueReadingView
import com.c.data.Header
import com.sybelix.HashHelper
import com.json.Json
import com.zenlavia.Logger
import com.readhistory.ContinueData
import com.stats.HomeStats
import java.util.concurrent.CancellationException

class ContinueReadingCallbacks(
    val host: HomeFragment,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                // Update currentSection with the history items, or clear it when there are none
                val list = p1 as List<ContinueData>
                host.currentSection = if (list.isNotEmpty()) {
                    val header = Header(
                        title = Logger.getString(R.string.common_block_history),
                        param = "history?tab=novel"
                    )
                    // Index 0 links to the reader and the rest to the detail page: with bookIds 7
                    // and 9, the items get book/read?bookId=7 and book/detail?bookId=9, each with
                    // its index as the last argument.
                    val items = list.mapIndexed { index, d ->
                        Book7(
                            d.bookId,
                            d.coverUrl,
                            "",
                            d.name,
                            d.description,
                            if (index == 0) "book/read?bookId=${d.bookId}" else "book/detail?bookId=${d.bookId}",
                            index
                        )
                    }
                    Section(id = 0, header = header, items = items)
                } else null
                // History that arrives before host.items is filled is only stored in
                // currentSection and is not bound here.
                if (host.items.isNotEmpty()) {
                    host.bindHomeData()
                }
                HashHelper.log(list.size, "novel hist ")
                return
            }

            1 -> {
                Logger.log("eventDetachContinue")
                val root = host.rootView
                val continueView = root?.findViewById<ContinueReadingView>(R.id.continue_reading)
                continueView?.let { view ->
                    (view.parent as ViewGroup).removeView(view)
                }
                return
            }

            2 -> {
                host.setRefreshing(true)
                return
            }

            3 -> {
                val data = p1 as HomeData
                val cache = host.cacheStore.value
                // The serialized HomeData is written under cacheKeyPattern formatted with an empty
                // argument, before homeData is replaced and bound.
                cache.encode(
                    String.format(host.cacheKeyPattern, ""),
                    Json.adapter(HomeData::class.java).toJson(data)
                )
                host.homeData = data
                host.bindHomeData()
                host.isReloading = true
                return
            }

            else -> {
                val err = p1 as Throwable
                // The count is logged before the increment, so the first failure logs 0;
                // cancellations are counted too.
                HashHelper.log(HomeStats.failCount, "xxx ")
                HomeStats.failCount++
                Logger.log("FixHome novel $err")
                // A cancelled load does not fall back to cached data; any other error does.
                if (err !is CancellationException) {
                    host.loadCachedData()
                }
                return
            }
        }
    }
}
