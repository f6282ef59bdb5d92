/*
 * Handles the outcome of one video list load for VideoListBlockActivity: kind 0 receives an
 * XuSimpleResult and any other kind receives a Throwable. On a refresh it updates
 * LoadStats.failCount, switches the page between content and error states and sets a retry action.
 * A successful result turns on load-more, fills the category tabs once, stores the next cursor and
 * submits the items to the pager. A thrown error during load-more only marks the pager as failed.
 */
package com.talrolio

import android.view.View
import com.milanix.novel.video.data.VideoList
import com.milanix.novel.video.ui.discover.VideoListBlockActivity
import com.diff.DiffCallback
import com.zenlavia.Logger
import com.request.RequestUtils
import com.c.data.XuSimpleResult
import com.stats.LoadStats

class VideoListResultHandler(
    private val refresh: Boolean,
    private val activity: VideoListBlockActivity,
    private val kind: Int,
) :
    (Any) -> Unit {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                it as XuSimpleResult<VideoList>
                with(activity) {
                    // On a refresh the counter is cleared even when the result is unsuccessful;
                    // only a thrown error increments it.
                    if (refresh) {
                        Logger.log("xxx " + LoadStats.failCount)
                        LoadStats.failCount = 0
                        if (it.isSuccess()) {
                            pageState.value.showContent()
                        } else {
                            pageState.value.showError()
                            // An unsuccessful result installs retry action kind 1, whereas a
                            // thrown error installs kind 0.
                            setRetryAction(VideoListBlockAction(this, 1))
                        }
                    }

                    if (it.isSuccess()) {
                        with(pager) {
                            // Load-more is switched on when the first successful page arrives and
                            // stays on afterwards.
                            if (!loadMoreEnabled) {
                                enableLoadMore(true)
                            }
                            // The tabs are built only on a refresh while the tab adapter is empty,
                            // so later pages never rebuild them.
                            if (refresh && tabAdapter.items.size < 1) {
                                // An empty category from the server leaves selectedCategory
                                // unchanged.
                                if (it.data.category.isNotEmpty()) {
                                    selectedCategory = it.data.category
                                }
                                it.data.categories
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let { data ->
                                        Logger.log("filter $selectedCategory=$selectedCategory | ${data.size}")
                                        // Each category is copied with selected set only when its
                                        // id equals selectedCategory. With ids "a" and "b" and
                                        // selectedCategory "b", only the second is marked.
                                        RequestUtils.submitDiff(tabAdapter, DiffCallback(4), data.map { item ->
                                            item.copy(
                                                selected = item.id == selectedCategory
                                            )
                                        })
                                        viewBinding.categoryTabs.visibility = View.VISIBLE
                                    }
                            }

                            setNextKey(it.data.next)
                            // More pages are signalled only when next is non-empty, so a next of
                            // "" marks the last page.
                            submit(
                                it.data.items,
                                it.data.next.isNotEmpty(),
                                refresh
                            )
                        }
                    }
                }
            }

            else -> {
                it as Throwable
                Logger.log("catch video $it")
                with(activity) {
                    if (refresh) {
                        Logger.log("xxx " + LoadStats.failCount)
                        LoadStats.failCount++
                        pageState.value.showError()
                        setRetryAction(VideoListBlockAction(this, 0))
                    } else {
                        pager.loadMoreFailed()
                        setRetryAction(null)
                    }
                }
            }
        }
    }
}
