/*
 * Marks a home ad slot in the movie list, carrying one data string.
 */
package com.milanix.novel.video.data

data class MovieAdHome(
    val data: String,
) : MovieListItem
