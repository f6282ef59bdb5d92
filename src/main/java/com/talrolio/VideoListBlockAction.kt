package com.talrolio

import android.view.View
import com.milanix.novel.video.ui.discover.VideoListBlockActivity

/** The retry of VideoListBlockActivity's page state after a failed (0) or unsuccessful (1) first page. */
class VideoListBlockAction(private val activity: VideoListBlockActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.loadData(true)
    }
}
