/*
 * Shows the empty-comments placeholder, bound to CommentEmpty items. It inflates its own layout
 * and makes three views clickable. Any of those clicks emits the commentEvent of the
 * activity-scoped DetailViewModel. BookDetailActivity observes that event and opens the comment
 * input dialog, so this view only signals and never posts anything itself.
 */
package com.milanix.novel.book.ui.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import com.milanix.novel.book.R
import com.milanix.novel.book.data.CommentEmpty
import com.binder.BindableView
import com.click.throttleClicks
import com.databinding.ViewCommentEmptyBinding
import com.detail.DetailViewModel
import com.sybelix.HashHelper

class BookCommentEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs), BindableView<CommentEmpty> {

    /**
     * Uses the hosting activity's store and factory, so it shares the same DetailViewModel
     * instance as the activity. The context must be a ComponentActivity, or the cast fails when vm
     * is first used.
     */
    private val vm: DetailViewModel by ViewModelLazy(
        DetailViewModel::class,
        { (context as ComponentActivity).viewModelStore },
        { (context as ComponentActivity).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )

    init {
        // Inflated without attaching, then added explicitly as this layout's only child.
        val root: View = LayoutInflater.from(context).inflate(R.layout.view_comment_empty, this, false)
        addView(root)

        // Fills the parent's width and wraps its height.
        layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )

        ViewCommentEmptyBinding.bind(root).let {
            // All three views go through throttleClicks with the same 1000L interval, and each
            // handler ends up emitting the same event.
            it.imgEmpty.throttleClicks(1000L, ::onFavorClick)
            it.txtEmpty.throttleClicks(1000L, ::onEmptyClick)
            it.btnComment.throttleClicks(1000L, ::onButtonClick)
        }
    }

    /**
     * Emits commentEvent; the click and empty-text handlers below do exactly the same.
     */
    fun onFavorClick(v: View) {
        HashHelper.emit(vm.commentEvent)
    }

    fun onEmptyClick(v: View) {
        HashHelper.emit(vm.commentEvent)
    }

    fun onButtonClick(v: View) {
        HashHelper.emit(vm.commentEvent)
    }

    override fun bind(item: CommentEmpty) {

    }
}
