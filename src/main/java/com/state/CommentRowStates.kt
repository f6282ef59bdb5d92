package com.state

/** A reply's like state under a comment row, by reply id. */
typealias CommentHasLikeState = com.pridatec.binding.SubReplyLikeBinder

/** A reply's can-delete state under a comment row, by reply id. */
typealias CommentCanDeleteState = com.pridatec.binding.SubReplyCanDeleteBinder

/** A reply row's like state, by reply id. */
typealias ReplyHasLikeState = com.pridatec.binding.ReplyLikeBinder

/** A reply row's can-delete state, by reply id. */
typealias ReplyCanDeleteState = com.pridatec.binding.ReplyCanDeleteBinder
