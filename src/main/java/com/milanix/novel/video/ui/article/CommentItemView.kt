/*
 * Shows one main comment with its first replies, a like button and a delete button, and keeps the
 * like and delete state in step with view models keyed by comment id. bind puts the item into the
 * binding, fills the nested reply list and starts observing both state view models for that id.
 * Server results come back through the static handlers. onLikeResult updates the like state, and
 * onDeleteResult removes the row from its parent RecyclerView's adapter. setHasLike and
 * setCanDelete then redraw the buttons from that state.
 */
package com.milanix.novel.video.ui.article

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.article.CommentItemClickHandler
import com.article.CommentItemOwnerProvider
import com.article.ReplyAdapterFactory
import com.article.ReplyViewModel
import com.milanix.novel.video.R
import com.milanix.novel.video.data.ArticleCommentEvent
import com.milanix.novel.video.data.ArticleCommentItem
import com.bindable.BindableView
import com.bindable.ToastHelper
import com.click.ViewClickUtils
import com.ui.callbacks.ClickActions
import com.collection.CollectionUtils
import com.commentstate.DeleteStateViewModel
import com.commentstate.LikeStateViewModel
import com.core.data.XuSimpleNullResult
import com.databinding.ViewCommentItemBinding
import com.dalvivel.LazyFactory
import com.milanix.novel.listener.CommentIdFilter
import com.listadapter.BaseListAdapter
import com.listadapter.ReplyListAdapter
import com.request.RequestUtils
import com.resource.ResourceUtils
import com.viewutil.TipActionHandler

/**
 * 帖子详情的主评论布局
 */
open class CommentItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs), BindableView<ArticleCommentItem> {

    val binding = ViewCommentItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created from ReplyAdapterFactory on first access, which happens in init when the adapter is
     * attached to rvReply.
     */
    private val adapterLazy = lazy(ReplyAdapterFactory(0))
    private val adapter: ReplyListAdapter get() = adapterLazy.value as ReplyListAdapter

    /**
     * Each of the three view models has its own pair of CommentItemOwnerProvider indices for store
     * and factory, and is created only when first read.
     */
    private val stateHasLikeLazy = ViewModelLazy(
        LikeStateViewModel::class,
        CommentItemOwnerProvider(this, 0),
        CommentItemOwnerProvider(this, 1),
        LazyFactory(28) as () -> androidx.lifecycle.viewmodel.CreationExtras
    )
    private val stateHasLike: LikeStateViewModel get() = stateHasLikeLazy.value

    private val stateCanDeleteLazy = ViewModelLazy(
        DeleteStateViewModel::class,
        CommentItemOwnerProvider(this, 2),
        CommentItemOwnerProvider(this, 3),
        LazyFactory(28) as () -> androidx.lifecycle.viewmodel.CreationExtras
    )
    private val stateCanDelete: DeleteStateViewModel get() = stateCanDeleteLazy.value

    private val vmDetailLazy = ViewModelLazy(
        ReplyViewModel::class,
        CommentItemOwnerProvider(this, 4),
        CommentItemOwnerProvider(this, 5),
        LazyFactory(28) as () -> androidx.lifecycle.viewmodel.CreationExtras
    )
    private val vmDetail: ReplyViewModel get() = vmDetailLazy.value

    init {
        layoutParams = LinearLayoutCompat.LayoutParams(-1, -2)
        orientation = HORIZONTAL
        (ResourceUtils.dpToPx(resources, 12).toInt().let { setPadding(it, it, it, it) })

        ViewClickUtils.setOnSingleClick(binding.btnViewAll, 1000L, CommentItemClickHandler(this, 0))
        ViewClickUtils.setOnSingleClick(binding.btnLike, 1000L, CommentItemClickHandler(this, 1))
        ViewClickUtils.setOnSingleClick(binding.lytAvatar, 1000L, CommentItemClickHandler(this, 2))
        // Delete uses ClickActions with the context, not CommentItemClickHandler like the other
        // three buttons.
        ViewClickUtils.setOnSingleClick(binding.btnDelete, 1000L, ClickActions(this, 19, context))
        binding.rvReply.run {
            adapter = this@CommentItemView.adapter
            itemAnimator = null
        }
    }

    /**
     * Replies are only submitted when non-empty. With no replies, the sub-layout is hidden and
     * btnViewAll is left as it was.
     */
    override fun bind(item: ArticleCommentItem) {
        binding.item = item
        val empty = item.replies.isEmpty()
        val lytSub = binding.lytSub
        if (!empty) {
            RequestUtils.submitList(
                this.adapter,
                item.replies.map {
                    // Each reply is copied with the parent comment's id, so every reply row knows
                    // which comment it belongs to.
                    it.copy(commentId = item.id)
                })
            lytSub.visibility = View.VISIBLE
            // Example: replyCount 5 shows "view all", while replyCount 2 hides it.
            binding.btnViewAll.visibility = if (item.replyCount > 2) View.VISIBLE else View.GONE
        } else {
            lytSub.visibility = View.GONE
        }
        // Pending bindings run at once so the new item is drawn before the state observers start.
        binding.executePendingBindings()
        // Like and delete state are tracked per comment id, so a recycled row switches to the new
        // id's state.
        stateHasLike.observe(this, item.id)
        stateCanDelete.observe(this, item.id)
    }

    /**
     * Shows the count against the item's original likeCount and hasLike. Example: likeCount 5
     * becomes 6 when hasLike is false and nowHasLike is true, 4 when hasLike is true and
     * nowHasLike is false, and stays 5 when both are true.
     */
    fun setHasLike(nowHasLike: Boolean) {
        val item = binding.item
        item?.let {
            val oldCount = it.likeCount
            // 如果已经有赞了，不应该重复点赞
            val newCount = oldCount + when {
                it.hasLike && nowHasLike -> 0
                it.hasLike -> -1
                nowHasLike -> 1
                else -> 0
            }
            // A count of zero or less shows an empty label instead of "0".
            binding.btnLike.text = if (newCount > 0) newCount.toString() else ""
        }
        // The selected state is set even when no item is bound.
        binding.btnLike.isSelected = nowHasLike
    }

    fun setCanDelete(nowCanDelete: Boolean) {
        binding.btnDelete.visibility = if (nowCanDelete) VISIBLE else GONE
    }

    companion object {
        /** Read by the delete handlers before they cast a row (the class's init marker). */
        const val STATIC_INIT = 0

        /**
         * 删除评论的返回
         */
        @JvmStatic
        fun onDeleteResult(
            it: CommentItemView, k: String, v: XuSimpleNullResult<*>
        ) {
            if (v.isSuccess) {
                // If the row is not directly inside a RecyclerView with a BaseListAdapter, the
                // handler returns before any toast is shown.
                val adapter = (it.parent as? RecyclerView)?.adapter as? BaseListAdapter<*> ?: return
                adapter.items.run {
                    // The index of the entry matching comment id k is looked up. Only a match is
                    // removed, notified and has its delete state cleared.
                    val indexOfFirst = CollectionUtils.indexOfMatch(this, CommentIdFilter(k, 11))
                    if (indexOfFirst >= 0) {
                        removeAt(indexOfFirst)
                        adapter.notifyItemRemoved(indexOfFirst)
                        it.stateCanDelete.update(k, false)
                    }
                }
                // An action from the server takes priority over the default success toast.
                v.action.let { a ->
                    if (a != null) {
                        TipActionHandler.handle(it, a)
                    } else {
                        ToastHelper.show(
                            it, R.string.book_toast_review_delete_success
                        )
                    }
                }
            } else {
                // On failure, any server action likewise replaces the default failure toast.
                v.action.let { b ->
                    if (b != null) {
                        TipActionHandler.handle(it, b)
                    } else {
                        ToastHelper.show(
                            it, R.string.book_toast_review_delete_fail
                        )
                    }
                }
            }
        }

        /**
         * 点赞的返回
         */
        @JvmStatic
        fun onLikeResult(
            it: CommentItemView,
            id: String,
            result: XuSimpleNullResult<*>,
        ) {
            if (result.isSuccess) {
                // On success the data is expected to be non-null, since !! throws otherwise. That
                // value becomes the like state for the id.
                it.stateHasLike.update(id, result.data!!)
            }
            // A server action is handled whether or not the request succeeded.
            result.action?.let { action -> TipActionHandler.handle(it, action) }
        }

        @JvmStatic
        fun onLikeButtonClick(
            it: CommentItemView,
            v: View,
        ) {
            // Does nothing without a bound item or its id. Otherwise, only when canLikeX is true,
            // it posts an ArticleCommentEvent with the id and nickname to vmDetail.replyEvent.
            it.binding.item?.run {
                id ?: return
                if (canLikeX)
                    it.vmDetail.replyEvent.post(
                        ArticleCommentEvent(id, "", nickname),
                    )
            }
        }
    }
}
