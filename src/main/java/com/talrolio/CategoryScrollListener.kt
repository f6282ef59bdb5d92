package com.talrolio

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.video.ui.discover.VideoListCategoryActivity

/** Shows the back-to-top bar ([VideoListCategoryActivity]'s containerTag) once the list is scrolled away from its top. */
class CategoryScrollListener(private val activity: VideoListCategoryActivity, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        activity.binding.containerTag.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
    }
}
