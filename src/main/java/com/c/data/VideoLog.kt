package com.c.data

/** A watch log of a short video: how long it was watched, sent as the JSON body of video/log. */
data class VideoLog(val videoId: String = "", val duration: Int = 0, val position: Int = 0, val createdAt: Long = 0)
