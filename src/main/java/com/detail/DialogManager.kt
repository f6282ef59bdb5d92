package com.detail

import com.ad.AdController
import com.milanix.novel.comic.ui.detail.ComicDetailActivity
import com.milanix.novel.book.ui.comment.CommentInputDialog

/** The detail page's lazily made parts: 0 the comment box, 1 the reply box, 2 the ad controller. */
class DialogManager(private val activity: ComicDetailActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        2 -> AdController(activity)
        else -> CommentInputDialog
    }
}
