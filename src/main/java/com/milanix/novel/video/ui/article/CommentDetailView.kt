/*
 * Lays out one comment as a horizontal row with 12 dp padding on each side, and sends a like
 * request when its like button is tapped. The ReplyViewModel is built lazily through
 * ViewModelLazy, so it is first created on the first tap that finds a bound item. onLikeClick
 * takes the comment id from that view model, not from the bound item, and passes success and error
 * to separate CommentDetailCallback instances.
 */
package com.milanix.novel.video.ui.article

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelLazy
import com.ixsavo.api.ArticleApi
import com.article.CommentDetailCallback
import com.article.CommentDetailOwnerProvider
import com.article.ReplyViewModel
import com.click.ViewClickUtils
import com.context.ContextUnwrapper
import com.databinding.ViewCommentDetailBinding
import com.dalvivel.LazyFactory
import com.request.RequestUtils
import com.request.ServiceLocator
import com.resource.ResourceUtils

class CommentDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs) {

    val binding = ViewCommentDetailBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The two CommentDetailOwnerProvider instances act as ViewModelLazy's store producer and
     * factory producer.
     */
    private val viewModelLazy = ViewModelLazy(
        ReplyViewModel::class,
        CommentDetailOwnerProvider(this, 0),
        CommentDetailOwnerProvider(this, 1),
        LazyFactory(28) as () -> androidx.lifecycle.viewmodel.CreationExtras
    )
    private val vm: ReplyViewModel get() = viewModelLazy.value

    init {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to content.
        layoutParams = LinearLayoutCompat.LayoutParams(-1, -2)
        orientation = HORIZONTAL
        setPadding(
            ResourceUtils.dpToPx(resources, 12).toInt(),
            ResourceUtils.dpToPx(resources, 12).toInt(),
            ResourceUtils.dpToPx(resources, 12).toInt(),
            ResourceUtils.dpToPx(resources, 12).toInt()
        )
        ViewClickUtils.setOnSingleClick(binding.btnLike, 1000L, CommentDetailCallback(this, 0))
    }

    companion object {
        @JvmStatic
        fun onLikeClick(view: CommentDetailView, it: View) {
            // No request is sent until an item has been bound.
            if (view.binding.item == null) {
                return
            }
            val call = ServiceLocator.create(ArticleApi::class.java).likeComment(view.vm.commentId)
            // The view's context must unwrap to an Activity; otherwise the !! below throws.
            val activity = ContextUnwrapper.findActivity(view.context)
            RequestUtils.enqueue(
                call,
                activity!!,
                CommentDetailCallback(view, 1)
            ).onError = CommentDetailCallback(view, 2)
        }
    }
}
