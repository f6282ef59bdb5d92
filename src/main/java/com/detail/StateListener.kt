package com.detail

import com.milanix.novel.video.ui.detail.MovieDetailActivity
import com.zenlavia.Logger
import xyz.doikki.videoplayer.player.BaseVideoView

/** Follows the player's states for the detail page (logged; the components react themselves). */
class StateListener(val activity: MovieDetailActivity) : BaseVideoView.OnStateChangeListener {
    var playState = 0
        private set

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun onPlayStateChanged(playState: Int) {
        this.playState = playState
        Logger.log("movie play state $playState")
    }
}
