package com.milanix.novel.video.data

/** A short video in lists, search results and blocks. */
data class VideoCommon(
    val id: String = "",
    val title: String = "",
    val image: String = "",
    val duration: Int = 0,
    val playCount: Int = 0,
    val durationText: String = "",
    val playCountText: String = "",
)

/** A category chip above a video list. */
data class VideoTabItem(val id: String = "", val name: String = "", val selected: Boolean = false)

/** One page of a video list: [next] is the cursor of the next page, "" at the end. */
data class VideoList(
    val items: List<VideoCommon> = emptyList(),
    val next: String = "",
    val category: String = "",
    val categories: List<VideoTabItem>? = null,
)

/** A block of videos (search recommendations, stream views). */
data class VideoBlock(val id: String = "", val title: String = "", val items: List<VideoCommon> = emptyList())

/** A video of the short-video pager. */
data class VideoDetail(
    val id: String = "",
    val title: String = "",
    val image: String = "",
    val url: String = "",
    val duration: Int = 0,
    val playCount: Int = 0,
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    val hasLike: Boolean = false,
    val hasFavor: Boolean = false,
    val isFree: Boolean = true,
    val isCountTimes: Boolean = false,
    val isAd: Boolean = false,
    val lines: List<VideoPlayLineItem> = emptyList(),
    /** The collection (合集) the video is in, 0 for none. */
    val groupId: Int = 0,
)

/** The short-video feed. */
data class VideoHome(val items: List<VideoDetail> = emptyList())

/** A hot search keyword. */
data class VideoHotKey(val id: String = "", val keywords: String = "")

/** A search suggestion for the typed text. */
data class VideoSearchSuggest(val id: String = "", val keywords: String = "")

/** The keywords searched before, newest first. */
data class VideoSearchHistory(val videoWords: List<String> = emptyList())

/** A play line of a short video; [selected] marks the one playing. */
data class VideoPlayLineItem(val lineId: String = "", val name: String = "", val url: String = "", val selected: Boolean = false)
