package com.talrolio

import com.milanix.novel.video.ui.discover.VideoListCategoryActivity
import com.progress.ProgressController
import com.selector.TitleHolder

/** VideoListCategoryActivity's lazies and list callbacks: 0 the sort picker, 1 the page state, 2 loads the next page. */
@Suppress("UNCHECKED_CAST")
class CategoryFactory<T>(private val activity: VideoListCategoryActivity, private val kind: Int) : () -> T {
    override fun invoke(): T = when (kind) {
        0 -> TitleHolder(activity.binding.sortGroup, SortOptions.names)
        1 -> ProgressController(activity)
        else -> activity.loadData(false)
    } as T
}
