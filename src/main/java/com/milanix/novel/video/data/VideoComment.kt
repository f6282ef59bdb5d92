package com.milanix.novel.video.data

/** A comment on a short video, with its first replies. */
data class VideoCommentItem(
    val id: String = "",
    val content: String = "",
    val nickname: String = "",
    val user: CommentUser = CommentUser(),
    val replies: List<VideoCommentReply> = emptyList(),
    val replyCount: Int = 0,
    val likeCount: Int = 0,
    val hasLike: Boolean = false,
    val canDeleteX: Boolean = false,
)

/** A reply to a video comment. */
data class VideoCommentReply(
    val id: String = "",
    val commentId: String = "",
    val content: String = "",
    val user: CommentUser = CommentUser(),
    val likeCount: Int = 0,
    val hasLike: Boolean = false,
    val canDeleteX: Boolean = false,
)

/** One page of video comments. */
data class VideoCommentList(val list: List<VideoCommentItem> = emptyList(), val next: String = "", val total: Int = 0)

/** A video comment with the reply it was opened at. */
data class VideoCommentDetail(val comment: VideoCommentItem = VideoCommentItem(), val reply: VideoCommentReply? = null)
