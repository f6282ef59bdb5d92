/*
 * Handles one page of a category list response. With kind 0, a first-page load switches the page
 * state between content and error. A successful page then gives its items and next key to the
 * adapter, and a failed load-more page marks the adapter as failed. Any other kind logs the error
 * and reports it in the same place.
 */
package com.talrolio

import com.c.data.XuSimpleResult
import com.milanix.novel.video.data.VideoList
import com.milanix.novel.video.ui.discover.VideoListCategoryActivity
import com.zenlavia.Logger

/** A page of VideoListCategoryActivity: kind 0 gets the result, any other kind the error. */
class VideoCategoryResultHandler(
    private val refresh: Boolean,
    private val activity: VideoListCategoryActivity,
    private val kind: Int,
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                it as XuSimpleResult<VideoList>
                // Only a first-page load drives the full-screen page state.
                if (refresh) {
                    if (it.isSuccess()) activity.reloadDialog.showContent() else activity.reloadDialog.showError()
                }
                if (it.isSuccess()) {
                    activity.videoAdapter.setNextKey(it.data.next)
                    // More pages are offered only when next is non-empty; for example, a next of
                    // "" ends paging.
                    activity.videoAdapter.submit(it.data.items, it.data.next.isNotEmpty(), refresh)
                } else if (!refresh) {
                    // A failed first page already shows the error screen, so the adapter is left
                    // as it is.
                    activity.videoAdapter.loadMoreFailed()
                }
            }

            else -> {
                Logger.log("catch video $it")
                if (refresh) activity.reloadDialog.showError() else activity.videoAdapter.loadMoreFailed()
            }
        }
    }
}
