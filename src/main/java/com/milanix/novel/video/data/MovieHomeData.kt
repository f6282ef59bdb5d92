/*
 * Home page payload: an optional banner and content blocks, empty by default.
 */
package com.milanix.novel.video.data

data class MovieHomeData(
    val banners: MovieBannerLink? = null,
    val blocks: List<MovieListItem> = emptyList()
)
