package com.milanix.novel.video.widget.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.milanix.novel.video.R

/** The picture area of a feed row: the cover (`iv_thumb`) shown until the video plays, and the full-screen button (`btn_full`). */
class VideoTikTokView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_video_tiktok, this, true)
    }
}
