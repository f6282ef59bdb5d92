/*
 * Callback object for VideoListCategoryActivity whose kind selects the action. Kind 0 scrolls the
 * list to the top, fully expands the app bar and hides the clicked View. Kind 2 expects a String
 * and any other kind a LineItem, and both reload the data with refresh on.
 */
package com.talrolio

import android.view.View
import com.milanix.novel.video.ui.discover.VideoListCategoryActivity
import com.c.data.LineItem
import com.google.android.material.appbar.AppBarLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

class VideoCategoryCallback(
    private val activity: VideoListCategoryActivity,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                it as View
                activity.binding.recyclerView.scrollToPosition(0)
                val params = activity.binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior
                // Only an AppBarLayout.Behavior exposes the offset, and resetting it to 0 shows
                // the bar expanded.
                if (behavior is AppBarLayout.Behavior) {
                    if (behavior.topAndBottomOffset != 0) {
                        behavior.setTopAndBottomOffset(0)
                    }
                }
                it.visibility = View.GONE
            }
            1 -> {
                it as LineItem
                activity.loadData(true)
            }
            // The String is only cast and never read, so any other type throws ClassCastException.
            2 -> {
                it as String
                activity.loadData(true)
            }
            else -> {
                it as LineItem
                activity.loadData(true)
            }
        }
    }
}
