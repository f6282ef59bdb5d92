package com.movie.detail.callbacks

import com.databinding.DialogVideoLineBinding
import com.milanix.novel.video.ui.detail.VideoDetailActivity

/** A posted move to [position]: kind 3 plays that page of the short-video detail; kind 4 scrolls the play-line list. */
class PositionRunnable(private val position: Int, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as VideoDetailActivity).startPlay(position)
            4 -> ((target as VideoLineDialog).`binding$delegate`.value as DialogVideoLineBinding).recycler.scrollToPosition(position)
        }
    }
}
