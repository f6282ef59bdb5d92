package com.milanix.novel.video.data

import com.c.data.PageData

/** The author of a comment or reply. */
data class CommentUser(val id: String = "", val nickname: String = "", val avatar: String = "")

/**
 * A comment with its first replies, as every comment row shows it. The article API reads this class; the video,
 * movie, novel and comic APIs read their own subclass (the same fields), which the handlers of that kind cast to.
 * A kind's page of comments is a [PageData] of its items; a comment opened at a reply is a [CommentWithReply].
 */
open class ArticleCommentItem(open val replies: List<ArticleCommentReply> = emptyList()) {
    var id = ""
    var content = ""
    var nickname = ""
    var user = CommentUser()
    var replyCount = 0
    var likeCount = 0
    var hasLike = false
    var canLikeX = true
    var canDeleteX = false
    var createdAtText = ""
}

/** A reply to a comment; [replyTo] names the reply it answers ("" when it answers the comment). */
open class ArticleCommentReply {
    var id = ""
    var commentId = ""
    var content = ""
    var user = CommentUser()
    var replyTo = ""
    var likeCount = 0
    var hasLike = false
    var canLikeX = true
    var canDeleteX = false
    var isDeleted = false
    var noReplyState = false

    /** This reply, of the same class (each kind's subclass), as a reply of [commentId]. */
    fun copy(commentId: String = this.commentId): ArticleCommentReply = javaClass.getDeclaredConstructor().newInstance().also {
        it.id = id
        it.commentId = commentId
        it.content = content
        it.user = user
        it.replyTo = replyTo
        it.likeCount = likeCount
        it.hasLike = hasLike
        it.canLikeX = canLikeX
        it.canDeleteX = canDeleteX
        it.isDeleted = isDeleted
        it.noReplyState = noReplyState
    }
}

/** A comment of any kind with the reply it was opened at. */
data class CommentWithReply<C : ArticleCommentItem, R : ArticleCommentReply>(val comment: C, val reply: R? = null)

typealias ArticleCommentList = PageData<ArticleCommentItem>

typealias ArticleCommentDetail = CommentWithReply<ArticleCommentItem, ArticleCommentReply>

/** Reply to a comment (or to one of its replies) asked for from a comment row. */
data class ArticleCommentEvent(val commentId: String, val replyId: String, val nickname: String)

/** Reply to a reply asked for from a reply row. */
data class ArticleReplyEvent(val replyId: String, val nickname: String)
