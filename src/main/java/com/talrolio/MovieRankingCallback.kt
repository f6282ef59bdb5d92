/*
 * Callback object for MovieRankingActivity whose kind picks the action. Kind 0 treats the argument
 * as a View: it scrolls the list to the top, fully re-expands the app bar and hides that view. Any
 * other kind casts the argument to LineItem and reloads the activity's data with refresh on.
 */
package com.talrolio

import android.view.View
import com.milanix.novel.video.ui.discover.MovieRankingActivity
import com.c.data.LineItem
import com.google.android.material.appbar.AppBarLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

class MovieRankingCallback(
    private val activity: MovieRankingActivity,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                it as View
                activity.viewBinding.recyclerView.scrollToPosition(0)
                val params = activity.viewBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior
                // The offset can be read and reset only through an AppBarLayout.Behavior; an
                // offset of 0 shows the bar fully expanded.
                if (behavior is AppBarLayout.Behavior) {
                    if (behavior.topAndBottomOffset != 0) {
                        behavior.setTopAndBottomOffset(0)
                    }
                }
                it.visibility = View.GONE
            }
            // The LineItem is only cast and never read, so a wrong argument type throws
            // ClassCastException.
            1 -> {
                it as LineItem
                activity.loadData(true)
            }
            else -> {
                it as LineItem
                activity.loadData(true)
            }
        }
    }
}
