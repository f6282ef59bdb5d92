package com.media

import android.content.Context
import xyz.doikki.videoplayer.exo.ExoMediaPlayer
import xyz.doikki.videoplayer.player.AbstractPlayer
import xyz.doikki.videoplayer.player.PlayerFactory

/**
 * The player engine for DKPlayer's VideoView: 0 = ExoPlayer (hardware decoding), 1 = IJK (software). IJK is
 * not served here, so both kinds give the ExoPlayer engine.
 */
class XuPlayerFactory(val kind: Int) : PlayerFactory<AbstractPlayer>() {
    override fun createPlayer(context: Context): AbstractPlayer = ExoMediaPlayer(context)
}
