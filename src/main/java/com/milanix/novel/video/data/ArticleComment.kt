package com.milanix.novel.video.data

/** The author of a comment or reply. */
data class CommentUser(val id: String = "", val nickname: String = "", val avatar: String = "")

/** A comment on an article, with its first replies. */
data class ArticleCommentItem(
    val id: String = "",
    val content: String = "",
    val nickname: String = "",
    val user: CommentUser = CommentUser(),
    val replies: List<ArticleCommentReply> = emptyList(),
    val replyCount: Int = 0,
    val likeCount: Int = 0,
    val hasLike: Boolean = false,
    val canLikeX: Boolean = true,
    val canDeleteX: Boolean = false,
    val createdAtText: String = "",
)

/** A reply to an article comment. */
data class ArticleCommentReply(
    val id: String = "",
    val commentId: String = "",
    val content: String = "",
    val user: CommentUser = CommentUser(),
    val likeCount: Int = 0,
    val hasLike: Boolean = false,
    val canDeleteX: Boolean = false,
    val isDeleted: Boolean = false,
    val noReplyState: Boolean = false,
)

/** One page of article comments: [next] is the cursor of the next page, "" at the end. */
data class ArticleCommentList(val list: List<ArticleCommentItem> = emptyList(), val next: String = "", val total: Int = 0)

/** A comment with the reply it was opened at. */
data class ArticleCommentDetail(val comment: ArticleCommentItem = ArticleCommentItem(), val reply: ArticleCommentReply? = null)

/** Reply to a comment (or to one of its replies) asked for from a comment row. */
data class ArticleCommentEvent(val commentId: String, val replyId: String, val nickname: String)

/** Reply to a reply asked for from a reply row. */
data class ArticleReplyEvent(val replyId: String, val nickname: String)
