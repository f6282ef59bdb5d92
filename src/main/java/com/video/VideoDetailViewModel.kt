package com.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.c.data.VideoLog
import com.milanix.novel.video.data.VideoDetail

/** State of the short-video detail pager: the video that failed, the swipe direction, and the video that started. */
class VideoDetailViewModel : ViewModel() {
    @JvmField
    val errorState = MutableLiveData<VideoDetail?>()

    /** "up" or "down", as the last swipe went. */
    @JvmField
    var scrollDirection = "down"

    private var startedId: String? = null

    /** The video [id] started playing. */
    fun onPlayStart(duration: Int, isFree: Boolean, id: String) {
        startedId = id
    }

    /** The watch log of [video] watched up to [position] seconds, once per start; null when it did not start. */
    fun buildLog(position: Int, video: VideoDetail?): VideoLog? {
        if (video == null || video.id != startedId) return null
        startedId = null
        return VideoLog(video.id, video.duration, position, System.currentTimeMillis() / 1000)
    }
}
