/*
 * Renders one reply in a reply list and routes taps on the row, its like button and its delete
 * button to a ReplyViewModel from the hosting activity. Like and delete states live in
 * activity-scoped holders keyed by reply id. bind connects those holders to this view, and
 * setHasLike and setCanDelete draw a state onto the buttons. Results return through onLikeResult
 * and onDeleteResult. A successful delete removes the row from the parent RecyclerView's adapter
 * and then posts an app-wide event.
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
import com.milanix.novel.video.data.ArticleCommentReply
import com.milanix.novel.video.data.ArticleReplyEvent
import com.c.data.XuSimpleNullResult
import com.click.ViewClickUtils
import com.collection.CollectionUtils
import com.context.ContextUnwrapper
import com.databinding.ReplyViewBinding
import com.event.AppEventBus
import com.res.ResourceUtils
import com.state.ReplyCanDeleteState
import com.state.ReplyHasLikeState
import com.zalratec.util.ImageUtils
import com.view.BindableView
import com.view.ToastHelper
import com.viewmodel.ReplyViewModel

open class ReplyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs), BindableView<ArticleCommentReply> {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0

        /** Read by the handlers before they cast a row (the class's init marker). */
        const val STATIC_INIT = 0
    }

    /**
     * Inflated into this layout at construction, so the buttons exist when init attaches click
     * handlers.
     */
    val binding = ReplyViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * All three view models come from the activity's ViewModelStore, so every ReplyView in one
     * activity shares them; the context must unwrap to a ComponentActivity or the cast throws when
     * one is first used.
     */
    private val vm: ReplyViewModel by ViewModelLazy(
        ReplyViewModel::class,
        { (ContextUnwrapper.unwrap(context) as ComponentActivity).viewModelStore },
        { (ContextUnwrapper.unwrap(context) as ComponentActivity).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )

    private val stateHasLike: ReplyHasLikeState by ViewModelLazy(
        ReplyHasLikeState::class,
        { (ContextUnwrapper.unwrap(context) as ComponentActivity).viewModelStore },
        { (ContextUnwrapper.unwrap(context) as ComponentActivity).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )

    private val stateCanDelete: ReplyCanDeleteState by ViewModelLazy(
        ReplyCanDeleteState::class,
        { (ContextUnwrapper.unwrap(context) as ComponentActivity).viewModelStore },
        { (ContextUnwrapper.unwrap(context) as ComponentActivity).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Lays out horizontally, and gets 12 dp of padding on every side only inside
        // ArticleCommentDetailActivity; elsewhere no padding is set here.
        orientation = HORIZONTAL
        if (ContextUnwrapper.unwrap(context) is ArticleCommentDetailActivity) {
            val px12 = ResourceUtils.dpToPx(resources, 12).toInt()
            setPadding(px12, px12, px12, px12)
        }
        ViewClickUtils.click(this, 1000L) { onReplyClicked(it) }
        ViewClickUtils.click(binding.btnLike, 1000L) { onLikeClicked() }
        ViewClickUtils.click(binding.btnDelete, 1000L) { onDeleteClicked(context) }
    }

    /**
     * Flushes the binding at once, then gives this view and the reply id to both state holders;
     * rebinding a recycled view changes which reply the click handlers act on.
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
            // Loaded liked with 3 likes and now unliked shows 2; loaded unliked with 0 likes and
            // now liked shows 1; a total of 0 or less shows an empty label.
            val delta = if (srcHasLike && nowHasLike) 0
            else if (srcHasLike) -1 else if (nowHasLike) 1 else 0
            val deltaLikeCount = srcLikeCount + delta
            binding.btnLike.text = if (deltaLikeCount > 0) deltaLikeCount.toString() else ""
        }
        // The selected look tracks the new state even when no reply is bound.
        binding.btnLike.isSelected = nowHasLike
    }

    private fun onLikeClicked() {
        // Capturing the id now keeps the result tied to the clicked reply if the view is rebound
        // before the callback runs.
        val reply = binding.reply ?: return
        vm.toggleReplyLike(reply.id) { result -> onLikeResult(reply.id, result) }
    }

    private fun onDeleteClicked(context: Context) {
        val reply = binding.reply ?: return
        vm.deleteReply(context, reply.id) { result -> onDeleteResult(reply.id, result) }
    }

    fun onLikeResult(replyId: String, result: XuSimpleNullResult<Boolean>) {
        if (result.isSuccess) {
            // The returned value is stored as this reply's like state directly, rather than
            // flipping the current state.
            val opHasLike = result.data!!
            stateHasLike.setState(replyId, opHasLike)
        }
        // Any tip action is shown on success and failure alike.
        result.action?.let { ImageUtils.showTipForView(this, it) }
    }

    private fun onReplyClicked(view: View) {
        binding.reply?.let { reply ->
            if (reply.isDeleted) return@let
            if (reply.noReplyState) return@let
            // The event carries only this reply's id and its author's nickname.
            vm.replyClicks.emit(
                ArticleReplyEvent(reply.id, reply.user.nickname)
            )
        }
    }

    fun onDeleteResult(replyId: String, result: XuSimpleNullResult<Boolean>) {
        // A success changes the list only when the direct parent is a RecyclerView backed by a
        // ReplyListAdapter; otherwise the method returns with no message at all.
        if (result.isSuccess) {
            (parent as? RecyclerView)?.let { recyclerView ->
                (recyclerView.adapter as? ReplyListAdapter)?.let { adapter ->
                    val list = adapter.items
                    // Matching by id finds the row even if positions have shifted; with no match
                    // (index -1), nothing is removed, yet the success message still appears.
                    val index = CollectionUtils.findIndex(list) { item ->
                        (item as? ArticleCommentReply)?.id == replyId
                    }
                    if (index >= 0) {
                        stateCanDelete.setState(replyId, false)
                        list.removeAt(index)
                        adapter.notifyItemRemoved(index)
                        // Posted only after a row was actually removed; nothing is posted when the
                        // id was not found.
                        AppEventBus.post("eventUpdateReplyArticle")
                    }
                    result.action?.let { ImageUtils.showTipForView(this, it) }
                        ?: ToastHelper.showToast(this, R.string.book_toast_review_delete_success)
                }
            } ?: return
        } else {
            // On failure, a tip action, if present, takes the place of the failure toast.
            result.action?.let { ImageUtils.showTipForView(this, it) }
                ?: ToastHelper.showToast(this, R.string.book_toast_review_delete_fail)
        }
    }

}
