package com.talrolio

import com.milanix.novel.video.ui.discover.VideoListBlockActivity
import com.progress.ProgressController

/** VideoListBlockActivity's lazies and list callbacks: 0 gives the page state, 1 loads the next page. */
@Suppress("UNCHECKED_CAST")
class BlockFactory<T>(private val activity: VideoListBlockActivity, private val kind: Int) : () -> T {
    override fun invoke(): T = when (kind) {
        0 -> ProgressController(activity)
        else -> activity.loadData(false)
    } as T
}
