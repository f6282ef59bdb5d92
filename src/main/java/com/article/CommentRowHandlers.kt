package com.article

import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.context.ContextUnwrapper
import com.dialog.DialogHelper
import com.fendarel.Router
import com.milanix.novel.listener.ActivityProvider
import com.milanix.novel.listener.CommentItemCallback
import com.milanix.novel.listener.CommentResultHandler
import com.milanix.novel.listener.NoOpClickListener
import com.milanix.novel.listener.ReplyActionListener
import com.milanix.novel.video.R
import com.milanix.novel.video.ui.article.CommentDetailView
import com.milanix.novel.video.ui.article.CommentItemView
import com.milanix.novel.video.ui.review.ArticleComments
import com.net.support.ErrorMessages
import com.request.RequestUtils
import com.toast.ToastHelper

/** A comment row's ViewModel lazies: kinds 0, 2 and 4 give its activity's ViewModelStore, the others its default factory. */
class CommentItemOwnerProvider<T>(private val view: View, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = ActivityProvider(view, kind).invoke() as T
}

/** The same lazies for a comment's detail header. */
typealias CommentDetailOwnerProvider<T> = CommentItemOwnerProvider<T>

/**
 * The clicks of a comment row: 0 "view all" opens the comment's detail, 1 likes the comment (or takes the like back),
 * 2 (the comment itself) asks to reply to it, 3 asks to confirm and deletes it through ReplyActionListener of the
 * screen's kind (the movie, video and novel rows; the article and comic rows delete through ClickActions).
 */
class CommentItemClickHandler(private val view: CommentItemView, private val kind: Int) : (View) -> Unit {
    override fun invoke(clicked: View) {
        val activity = ContextUnwrapper.findActivity(view.context) ?: return
        val comments = ViewModelProvider(activity)[ReplyViewModel::class.java].kind
        val item = view.binding.item ?: return
        when (kind) {
            0 -> Router.open(activity, Uri.parse("${comments.detailRoute}?commentId=${item.id}"))
            1 -> RequestUtils.subscribe(comments.likeComment(item.id), activity, CommentResultHandler(view, item.id, 1))
                .onError = CommentItemCallback(view, 1)
            2 -> CommentItemView.onLikeButtonClick(view, clicked)
            else -> if (item.canDeleteX) {
                DialogHelper.confirm(activity, activity.getString(R.string.book_dialog_delete_review))
                    .setPositiveButton("确定", ReplyActionListener(view, item.id, comments.deleteKind))
                    .setNegativeButton("取消", NoOpClickListener(0))
                    .show()
            }
        }
    }
}

/**
 * A comment detail's header: 0 its like button (through CommentDetailView.onLikeClick on an article's comment, which
 * it calls the article API for; through the screen's kind otherwise), 1 the like's answer (whether the comment is
 * liked now), 2 the like's failure.
 */
class CommentDetailCallback(private val view: CommentDetailView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val activity = ContextUnwrapper.findActivity(view.context) ?: return
                val vm = ViewModelProvider(activity)[ReplyViewModel::class.java]
                if (vm.kind == ArticleComments) {
                    CommentDetailView.onLikeClick(view, value as View)
                } else if (view.binding.item != null) {
                    RequestUtils.enqueue(vm.kind.likeComment(vm.commentId), activity, CommentDetailCallback(view, 1))
                        .onError = CommentDetailCallback(view, 2)
                }
            }
            1 -> view.binding.setLiked(value as Boolean)
            else -> ToastHelper.showText(view, ErrorMessages.messageOf(value as Throwable) ?: view.context.getString(R.string.comment_fail))
        }
    }
}
