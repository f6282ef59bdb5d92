package com.talrolio

import android.view.View
import com.milanix.novel.video.ui.discover.VideoListBlockActivity

/** VideoListBlockActivity's clicks: 0 goes back, 1 retries the first page. */
class BlockClickHandler(private val activity: VideoListBlockActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) activity.finish() else activity.loadData(true)
    }
}
