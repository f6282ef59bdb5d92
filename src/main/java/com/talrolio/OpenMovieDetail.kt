/*
 * Opens the movie detail screen from the search activity by routing a relative URI, so movieId
 * "42" becomes movie/detail?movieId=42.
 */
package com.talrolio

import android.net.Uri
import android.os.Bundle

import com.milanix.novel.video.ui.discover.MovieSearchActivity
import com.navigation.Router

fun openMovieDetail(movieId: String, activity: MovieSearchActivity) {
    val path = "movie/detail?movieId=$movieId"
    val extras = Bundle()
    Router.navigate(activity, Uri.parse(path), extras)
}
