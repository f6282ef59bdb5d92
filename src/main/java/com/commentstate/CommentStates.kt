package com.commentstate

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.milanix.novel.video.data.ArticleCommentItem
import com.milanix.novel.video.data.ArticleCommentReply
import com.pridatec.binding.CommentCanDeleteBinder
import com.pridatec.binding.CommentLikeBinder
import com.pridatec.binding.ReplyCanDeleteBinder
import com.pridatec.binding.ReplyLikeBinder
import com.pridatec.binding.SubReplyCanDeleteBinder
import com.pridatec.binding.SubReplyLikeBinder

/** A comment row's like state, by comment id, under the name the comment row holds it by. */
typealias LikeStateViewModel = CommentLikeBinder

/** A comment row's can-delete state, by comment id. */
typealias DeleteStateViewModel = CommentCanDeleteBinder

/**
 * The like and can-delete state of the comments and replies a screen shows: the binders of [owner]'s ViewModelStore,
 * from which its rows take the state by id. A screen puts here what the server sent with what it loaded.
 */
object CommentStates {
    @JvmStatic
    fun loaded(owner: ViewModelStoreOwner, comments: List<ArticleCommentItem>) {
        val provider = ViewModelProvider(owner)
        for (comment in comments) {
            provider[CommentLikeBinder::class.java].putValue(comment.id, comment.hasLike)
            provider[CommentCanDeleteBinder::class.java].putValue(comment.id, comment.canDeleteX)
            loadedReplies(owner, comment.replies)
        }
    }

    @JvmStatic
    fun loadedReplies(owner: ViewModelStoreOwner, replies: List<ArticleCommentReply>) {
        val provider = ViewModelProvider(owner)
        for (reply in replies) {
            provider[SubReplyLikeBinder::class.java].putValue(reply.id, reply.hasLike)
            provider[SubReplyCanDeleteBinder::class.java].putValue(reply.id, reply.canDeleteX)
            provider[ReplyLikeBinder::class.java].putValue(reply.id, reply.hasLike)
            provider[ReplyCanDeleteBinder::class.java].putValue(reply.id, reply.canDeleteX)
        }
    }
}
