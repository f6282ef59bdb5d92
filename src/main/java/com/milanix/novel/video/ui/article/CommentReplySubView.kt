/*
 * Renders one reply inside a comment's reply list and routes taps on the row, its like button and
 * its delete button to a ReplyViewModel taken from the hosting activity. Like and delete states
 * live in activity-scoped holders keyed by reply id. bind hands this view and the id to those
 * holders, and setHasLike and setCanDelete draw a state onto the buttons. Results of like and
 * delete requests come back through onLikeResult and onDeleteResult. These update the shared
 * state, and a successful delete also edits the parent RecyclerView's adapter list directly.
 */
package com.milanix.novel.video.ui.article

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView

import com.adapter.ReplyListAdapter
import com.milanix.novel.video.R
import com.milanix.novel.video.data.ArticleCommentEvent
import com.milanix.novel.video.data.ArticleCommentReply
import com.c.data.XuSimpleNullResult
import com.click.ViewClickUtils
import com.collection.CollectionUtils
import com.context.ContextUnwrapper
import com.databinding.CommentReplySubViewBinding
import com.res.ResourceUtils
import com.state.CommentCanDeleteState
import com.state.CommentHasLikeState
import com.zalratec.util.ImageUtils
import com.view.BindableView
import com.view.ToastHelper
import com.viewmodel.ReplyViewModel

open class CommentReplySubView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs), BindableView<ArticleCommentReply> {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0

        /** Read by the handlers before they cast a row (the class's init marker). */
        const val STATIC_INIT = 0
    }

    /**
     * Inflated and attached to this layout at construction, so the child views exist before init
     * registers click handlers on them.
     */
    val binding = CommentReplySubViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolved lazily from the activity's ViewModelStore, so every reply view in the same activity
     * shares one instance; the unwrapped context must be a ComponentActivity or the cast throws on
     * first access.
     */
    private val stateHasLike: CommentHasLikeState by ViewModelLazy(
        CommentHasLikeState::class,
        { (ContextUnwrapper.unwrap(context) as ComponentActivity).viewModelStore },
        { (ContextUnwrapper.unwrap(context) as ComponentActivity).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )

    private val stateCanDelete: CommentCanDeleteState by ViewModelLazy(
        CommentCanDeleteState::class,
        { (ContextUnwrapper.unwrap(context) as ComponentActivity).viewModelStore },
        { (ContextUnwrapper.unwrap(context) as ComponentActivity).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )

    private val vmDetail: ReplyViewModel by ViewModelLazy(
        ReplyViewModel::class,
        { (ContextUnwrapper.unwrap(context) as ComponentActivity).viewModelStore },
        { (ContextUnwrapper.unwrap(context) as ComponentActivity).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )

    init {
        // Vertical stack at full width, with 8 dp of padding only below the row.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        val px0 = ResourceUtils.dpToPx(resources, 0).toInt()
        val px8 = ResourceUtils.dpToPx(resources, 8).toInt()
        setPadding(px0, px0, px0, px8)

        ViewClickUtils.click(this, 1000L) { onReplyClicked(it) }
        ViewClickUtils.click(binding.btnLike, 1000L) { onLikeClicked() }
        ViewClickUtils.click(binding.btnDelete, 1000L) { onDeleteClicked(context) }
    }

    /**
     * Flushes the binding immediately rather than waiting for the next frame, then hands this view
     * and the reply id to both state holders; binding a recycled view again replaces the reply
     * that the click handlers read.
     */
    override fun bind(item: ArticleCommentReply) {
        binding.reply = item
        binding.executePendingBindings()
        stateHasLike.bindTo(this, item.id)
        stateCanDelete.bindTo(this, item.id)
    }

    fun setCanDelete(nowCanDelete: Boolean) {
        binding.btnDelete.isVisible = nowCanDelete
    }

    // Shows the like count corrected for a like state that differs from the loaded one.
    fun setHasLike(nowHasLike: Boolean) {
        binding.reply?.let {
            val srcHasLike = it.hasLike
            val srcLikeCount = it.likeCount
            // Loaded liked with 5 likes and now unliked gives 5 - 1 = 4; loaded unliked with 0
            // likes and now liked gives 1; an unchanged state keeps the loaded count, and a total
            // of 0 or less leaves the label empty.
            val delta = if (srcHasLike && nowHasLike) 0
            else if (srcHasLike) -1 else if (nowHasLike) 1 else 0
            val deltaLikeCount = srcLikeCount + delta
            binding.btnLike.text = if (deltaLikeCount > 0) deltaLikeCount.toString() else ""
        }
        // The selected look follows the new state even when no reply is bound.
        binding.btnLike.isSelected = nowHasLike
    }

    private fun onLikeClicked() {
        // The reply id is captured here, so the result is applied to the reply that was clicked
        // even if the view has been rebound by the time the callback runs.
        val reply = binding.reply ?: return
        vmDetail.toggleReplyLike(reply.id) { result -> onLikeResult(reply.id, result) }
    }

    private fun onDeleteClicked(context: Context) {
        val reply = binding.reply ?: return
        vmDetail.deleteReply(context, reply.id) { result -> onDeleteResult(reply.id, result) }
    }

    fun onLikeResult(replyId: String, result: XuSimpleNullResult<Boolean>) {
        if (result.isSuccess) {
            // The returned value becomes the stored like state for this reply id directly, rather
            // than a flip of the current state.
            val opHasLike = result.data!!
            stateHasLike.setState(replyId, opHasLike)
        }
        // Any tip action is shown whether or not the request succeeded.
        result.action?.let { ImageUtils.showTipForView(this, it) }
    }

    private fun onReplyClicked(view: View) {
        binding.reply?.let { reply ->
            if (reply.isDeleted) return@let
            if (reply.noReplyState) return@let
            // The event carries the parent comment id, this reply's id and the author's nickname.
            vmDetail.commentClicks.emit(
                ArticleCommentEvent(reply.commentId, reply.id, reply.user.nickname)
            )
        }
    }

    fun onDeleteResult(replyId: String, result: XuSimpleNullResult<Boolean>) {
        // A success only edits the list when this view's direct parent is a RecyclerView whose
        // adapter is a ReplyListAdapter; otherwise the method returns without any message.
        if (result.isSuccess) {
            (parent as? RecyclerView)?.let { recyclerView ->
                (recyclerView.adapter as? ReplyListAdapter)?.let { adapter ->
                    val list = adapter.items
                    // The row is found by id rather than by adapter position; if no item matches
                    // (index -1), nothing is removed but the success message still shows.
                    val index = CollectionUtils.findIndex(list) { item ->
                        (item as? ArticleCommentReply)?.id == replyId
                    }
                    if (index >= 0) {
                        // The delete state is cleared before the item is removed, and the adapter
                        // is told the exact index so only that row is removed.
                        stateCanDelete.setState(replyId, false)
                        list.removeAt(index)
                        adapter.notifyItemRemoved(index)
                        // Hide the whole reply block once its last reply is gone.
                        if (list.isEmpty()) {
                            (parent.parent.parent as? ViewGroup)?.isVisible = false
                        }
                    }
                    result.action?.let { ImageUtils.showTipForView(this, it) }
                        ?: ToastHelper.showToast(this, R.string.book_toast_review_delete_success)
                }
            } ?: return
        } else {
            // On failure, a tip action, if present, replaces the default failure toast.
            result.action?.let { ImageUtils.showTipForView(this, it) }
                ?: ToastHelper.showToast(this, R.string.book_toast_review_delete_fail)
        }
    }

}
