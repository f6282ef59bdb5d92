package com.milanix.novel.book.data

import com.c.data.PageData
import com.milanix.novel.video.data.ArticleCommentItem
import com.milanix.novel.video.data.ArticleCommentReply

/** A reply under a novel comment. */
class CommentReply : ArticleCommentReply()

/** A comment on a novel with its first replies. */
class CommentItem(override val replies: List<CommentReply> = emptyList()) : ArticleCommentItem(replies)

typealias CommentList = PageData<CommentItem>

/** A comment with all its replies. */
data class CommentDetail(val comment: CommentItem = CommentItem(), val replies: List<CommentReply> = emptyList())

/** The "no comments yet" row. */
class CommentEmpty

/** The banner-ad row at the bottom of book detail; [data] is the ad place. */
data class AdBanner1(val data: String = "")
