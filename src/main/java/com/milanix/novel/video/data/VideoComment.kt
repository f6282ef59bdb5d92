package com.milanix.novel.video.data

/** A comment on a short video, with its first replies. */
class VideoCommentItem(override val replies: List<VideoCommentReply> = emptyList()) : ArticleCommentItem(replies)

/** A reply to a video comment. */
class VideoCommentReply : ArticleCommentReply() {
    override fun create() = VideoCommentReply()
}

/** One page of video comments. */
data class VideoCommentList(val list: List<VideoCommentItem> = emptyList(), val next: String = "", val total: Int = 0)

/** A video comment with the reply it was opened at. */
data class VideoCommentDetail(val comment: VideoCommentItem = VideoCommentItem(), val reply: VideoCommentReply? = null)
