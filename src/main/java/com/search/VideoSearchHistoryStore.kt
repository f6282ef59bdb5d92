package com.search

import com.milanix.novel.video.data.VideoSearchHistory
import com.storage.ObjectDelegate

/** The video search history, kept across starts. */
object VideoSearchHistoryStore {
    var history: VideoSearchHistory by ObjectDelegate(VideoSearchHistory::class.java, VideoSearchHistory())
}
