/*
 * Stands in for a real decoding engine behind DKPlayer's VideoView. Its setters and seekTo only
 * store what they are given in public fields. prepareAsync answers by posting prepared, start and
 * rendering-start callbacks to the main looper. The nested Factory keeps every player it creates
 * in creation order, so a test reads made[0] for the first playback and made[1] after the view
 * builds another engine. Duration is fixed, and position moves only through seekTo or a test
 * writing it.
 */
package com.milanix.novel.video

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.view.Surface
import android.view.SurfaceHolder
import xyz.doikki.videoplayer.player.AbstractPlayer
import xyz.doikki.videoplayer.player.PlayerFactory

/** A player engine for tests: records what DKPlayer's VideoView hands it and reports itself prepared at once. */
class FakePlayer : AbstractPlayer() {
    var url: String? = null
    /**
     * -1 means seekTo was never called.
     */
    var seekedTo = -1L
    var givenSpeed = 1f
    var playing = false
    var position = 0L
    var volume = 1f

    override fun initPlayer() {}
    override fun setDataSource(path: String, headers: MutableMap<String, String>?) {
        url = path
    }

    override fun setDataSource(fd: AssetFileDescriptor) {}
    override fun start() {
        playing = true
    }

    override fun pause() {
        playing = false
    }

    override fun stop() {
        playing = false
    }

    override fun prepareAsync() {
        // As the real engines do: prepared, then it starts itself and renders.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            mPlayerEventListener.onPrepared()
            start()
            mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0)
        }
    }

    override fun reset() {}
    override fun isPlaying() = playing
    override fun seekTo(time: Long) {
        seekedTo = time
        position = time
    }

    override fun release() {}
    override fun getCurrentPosition() = position
    override fun getDuration() = 3_600_000L
    override fun getBufferedPercentage() = 0
    override fun setSurface(surface: Surface?) {}
    override fun setDisplay(holder: SurfaceHolder?) {}
    override fun setVolume(v1: Float, v2: Float) {
        // Only the first argument is kept.
        volume = v1
    }
    override fun setLooping(isLooping: Boolean) {}
    override fun setOptions() {}
    override fun setSpeed(speed: Float) {
        givenSpeed = speed
    }

    override fun getSpeed() = givenSpeed
    override fun getTcpSpeed() = 0L

    class Factory : PlayerFactory<FakePlayer>() {
        val made = ArrayList<FakePlayer>()

        override fun createPlayer(context: Context): FakePlayer = FakePlayer().also { made += it }
    }
}
