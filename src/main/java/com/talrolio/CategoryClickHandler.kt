package com.talrolio

import android.view.View
import com.milanix.novel.video.ui.discover.VideoListCategoryActivity

/** VideoListCategoryActivity's clicks: 0 goes back, 1 retries the first page. */
class CategoryClickHandler(private val activity: VideoListCategoryActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) activity.finish() else activity.loadData(true)
    }
}
