/*
 * Plays one URL in a bare VideoView that fills the screen, pauses it along with the activity, and
 * releases the player when the activity is destroyed.
 */
package com.milanix.novel.video.ui.test

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import xyz.doikki.videoplayer.player.VideoView

/** Player test page (route `video/test`): a VideoView playing the `url` extra. */
class TestDkActivity : AppCompatActivity() {
    lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoView = VideoView(this)
        setContentView(videoView)
        // A missing url extra becomes an empty string rather than null.
        videoView.setUrl(intent.getStringExtra("url").orEmpty())
        videoView.start()
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.release()
    }
}
