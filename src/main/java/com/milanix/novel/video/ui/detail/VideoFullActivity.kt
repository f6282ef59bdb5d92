/*
 * Plays one URL full screen in landscape. Title, URL and start position come from the intent
 * extras. The player is created in onCreate, placed under the container's other children and
 * started at once, and it follows the activity's lifecycle through pause, resume and release.
 */
package com.milanix.novel.video.ui.detail

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.milanix.novel.video.R
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Full-screen play (route `video/full`) of the `url` extra, in landscape, from `startPosition` (ms) when above 0;
 * `title` names it.
 */
class VideoFullActivity : AppCompatActivity() {
    @JvmField
    var mVideoView: BaseVideoView<*>? = null

    @JvmField
    var currentLineId: String = ""

    val url by lazy { intent.getStringExtra("url").orEmpty() }
    /**
     * The extra is read through toString, so an Int or a Long both parse; for example, 12000 stays
     * 12000, while a missing or non-numeric value gives 0.
     */
    val startPosition by lazy { intent.extras?.get("startPosition")?.toString()?.toIntOrNull() ?: 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sensor landscape allows either landscape rotation but never portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        setContentView(R.layout.activity_video_full)
        findViewById<TextView>(R.id.txt_title)!!.text = intent.getStringExtra("title").orEmpty()
        findViewById<View>(R.id.btn_back)!!.setOnClickListener { finish() }
        val player = VideoView(this)
        // Index 0 keeps the title and back button drawn above the video.
        findViewById<FrameLayout>(R.id.container)!!.addView(player, 0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mVideoView = player
        player.setUrl(url)
        // The skip is set before start so playback begins there; 0 plays from the beginning.
        if (startPosition > 0) player.skipPositionWhenPlay(startPosition)
        player.start()
    }

    override fun onResume() {
        super.onResume()
        mVideoView?.resume()
    }

    override fun onPause() {
        super.onPause()
        mVideoView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoView?.release()
    }
}
