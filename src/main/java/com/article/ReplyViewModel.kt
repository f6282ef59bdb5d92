package com.article

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.appctx.AppContext
import com.c.data.XuSimpleNullResult
import com.dialog.DialogHelper
import com.milanix.novel.video.R
import com.milanix.novel.video.data.ArticleCommentEvent
import com.milanix.novel.video.data.ArticleReplyEvent
import com.milanix.novel.video.ui.review.ArticleComments
import com.milanix.novel.video.ui.review.CommentKind
import com.toast.ToastHelper
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.await

/**
 * A comment screen's model, shared by its rows (one per activity): the endpoints of the comments it shows ([kind],
 * set by the screen), the comment of a detail ([commentId]), the rows' requests to reply, and the reply rows' like and
 * delete.
 */
class ReplyViewModel : ViewModel() {
    var kind: CommentKind = ArticleComments

    /** The comment a detail screen shows ("" on a list). */
    var commentId = ""

    /** A row asks to reply to a comment (replyId "") or to one of the replies under it. */
    val replyEvent = RowEvent<ArticleCommentEvent>()

    /** The same requests, under the name the reply rows under a comment use. */
    val commentClicks get() = replyEvent

    /** A reply row of a detail asks to reply to that reply (of [commentId]). */
    val replyClicks = RowEvent<ArticleReplyEvent>()

    /** Likes the reply, or takes the like back; [done] gets the server's answer (whether it is liked now). */
    fun toggleReplyLike(replyId: String, done: (XuSimpleNullResult<Boolean>) -> Unit) = send(kind.likeReply(replyId), done)

    /** Asks to confirm, then deletes the reply; [done] gets the server's answer. */
    fun deleteReply(context: Context, replyId: String, done: (XuSimpleNullResult<Boolean>) -> Unit) {
        DialogHelper.confirm(context, context.getString(R.string.book_dialog_delete_reply))
            .setPositiveButton("确定") { _, _ -> send(kind.deleteReply(replyId), done) }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun send(call: Call<XuSimpleNullResult<Boolean>>, done: (XuSimpleNullResult<Boolean>) -> Unit) {
        viewModelScope.launch {
            val result = try {
                call.await()
            } catch (e: Exception) {
                ToastHelper.showToast(AppContext.get(), R.string.comment_fail)
                return@launch
            }
            done(result)
        }
    }
}

/** A row's request to its screen: the screen's observers get each value posted or emitted. */
class RowEvent<T> : MutableLiveData<T>() {
    fun post(value: T) = setValue(value)

    fun emit(value: T) = setValue(value)
}
