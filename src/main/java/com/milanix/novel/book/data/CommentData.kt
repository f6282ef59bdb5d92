package com.milanix.novel.book.data

/** Who wrote a comment or reply. */
data class CommentUser(val id: String = "", val nickname: String = "", val avatar: String = "")

/** A reply under a novel comment; [replyTo] is the nickname of the reply it answers ("" for the comment). */
data class CommentReply(
    val id: String = "",
    val commentId: String = "",
    val user: CommentUser = CommentUser(),
    val content: String = "",
    val replyTo: String = "",
    val likeCount: Int = 0,
    val hasLike: Boolean = false,
    val canDelete: Boolean = false,
    val createdAt: Long = 0,
)

/** A comment on a novel with its first replies. */
data class CommentItem(
    val id: String = "",
    val bookId: String = "",
    val user: CommentUser = CommentUser(),
    val content: String = "",
    val likeCount: Int = 0,
    val hasLike: Boolean = false,
    val canDelete: Boolean = false,
    val replyCount: Int = 0,
    val replies: List<CommentReply> = emptyList(),
    val createdAt: Long = 0,
)

/** One page of a novel's comments: [next] is the cursor of the next page, "" at the end; [total] counts them all. */
data class CommentList(val list: List<CommentItem> = emptyList(), val next: String = "", val total: Int = 0)

/** A comment with all its replies. */
data class CommentDetail(val comment: CommentItem = CommentItem(), val replies: List<CommentReply> = emptyList())

/** The "no comments yet" row. */
class CommentEmpty

/** The banner-ad row at the bottom of book detail; [data] is the ad place. */
data class AdBanner1(val data: String = "")
