/*
 * One class acts as both a value observer and a click listener for the comic end page, and kind
 * decides what each call does. Observed values go into the page's list adapter or its status text.
 * A click asks the activity's recommendation view model for another batch.
 */
package com.callback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ComicEndAdapter
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicCategory
import com.milanix.novel.comic.data.ComicCommon
import com.milanix.novel.comic.ui.read.ComicEndActivity
import com.recommend.RecommendViewModel

/**
 * The end page's callbacks by [kind]: 0 the shelf's comic ids, 1 the recommendations, 2 the load status,
 * 3 the action button (another batch of recommendations), 4 the categories.
 */
class ComicEndCallback(private val activity: ComicEndActivity, private val kind: Int) : (Any?) -> Unit, View.OnClickListener {
    /**
     * The adapter is looked up on every access, so the recycler view must already hold a
     * ComicEndAdapter before any callback fires; otherwise the !! or the cast throws.
     */
    private val adapter: ComicEndAdapter
        get() = activity.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as ComicEndAdapter

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Kind 3 has no value branch, and only kind 3 reacts to clicks, so a kind outside 0 to 4
        // makes both calls no-ops.
        when (kind) {
            // The ids are turned into a set, so duplicate ids collapse into one entry.
            0 -> adapter.favorIds = (value as List<String>).toSet()
            1 -> adapter.setRecommends(value as List<ComicCommon>)
            // Only FAILED shows the state text; any other status value hides it.
            2 -> activity.findViewById<View>(R.id.txt_state)!!.visibility =
                if (value == RecommendViewModel.FAILED) View.VISIBLE else View.GONE
            4 -> adapter.setCategories(value as List<ComicCategory>)
        }
    }

    override fun onClick(v: View?) {
        when (kind) {
            // ViewModelProvider returns the activity-scoped instance, so this fetch runs on the
            // same RecommendViewModel that other lookups on this activity get.
            3 -> androidx.lifecycle.ViewModelProvider(activity)[RecommendViewModel::class.java].fetch()
        }
    }
}
