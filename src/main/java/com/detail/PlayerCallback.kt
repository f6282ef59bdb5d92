package com.detail

import com.milanix.novel.video.ui.detail.MovieDetailActivity
import com.zenlavia.Logger

/** The detail page's listener for the controller's visibility and the pre-roll ad's countdown. */
class PlayerCallback(val activity: MovieDetailActivity) {
    var controlsVisible = false
        private set

    fun onVisibilityChanged(visible: Boolean) {
        controlsVisible = visible
    }

    fun onCountDownFinished() {
        Logger.log("movie ad finished ${activity.localClassName}")
    }
}
