package com.search

import com.milanix.novel.video.data.MovieSearchHistory
import com.storage.ObjectDelegate

/** The movie search history, kept across starts. */
object SearchHistoryStore {
    var movieSearchHistory: MovieSearchHistory by ObjectDelegate(MovieSearchHistory::class.java, MovieSearchHistory())
}
