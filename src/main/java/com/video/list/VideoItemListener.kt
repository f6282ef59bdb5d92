package com.video.list

/** What a control of a feed row asks for; [position] is the row's adapter position. */
interface VideoItemListener {
    fun onDetailClick(position: Int)
    fun onLikeClick(position: Int, holder: VideoViewHolder)
    fun onFavorClick(position: Int, holder: VideoViewHolder)
    fun onLineClick(position: Int, holder: VideoViewHolder)
    fun onCommentClick(position: Int)
    fun onShareClick(position: Int)
    fun onGroupClick(position: Int)
    fun onReportClick(position: Int)
    fun onAdClick(position: Int)
}
