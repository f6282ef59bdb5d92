package com.milanix.novel.video.data

import com.c.data.PageData

/** A comment on a short video, with its first replies. */
class VideoCommentItem(override val replies: List<VideoCommentReply> = emptyList()) : ArticleCommentItem(replies)

/** A reply to a video comment. */
class VideoCommentReply : ArticleCommentReply()

typealias VideoCommentList = PageData<VideoCommentItem>

typealias VideoCommentDetail = CommentWithReply<VideoCommentItem, VideoCommentReply>
