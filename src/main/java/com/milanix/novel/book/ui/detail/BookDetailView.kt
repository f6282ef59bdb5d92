/*
 * Renders a book's detail block as a vertical layout that inflates its own binding and fills it
 * from the BookDetail passed to bind(). The detail's labels go to a flexbox-laid recycler through
 * a single-type adapter, and the rest of the detail goes to the binding's bindDetail. The view
 * model is created lazily on first access of vm, which the companion's openChapters performs to
 * read the bookId for its route.
 */
package com.milanix.novel.book.ui.detail

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookDetail
import com.milanix.novel.book.ui.reader.data.NovelLabel
import com.base.rv.itemtype.ItemHolder
import com.binder.BindingLookup as BinderLookup
import com.decoration.SpaceItemDecoration
import com.detail.DetailViewModel
import com.detailvm.DetailViewModelProducer
import com.dalvivel.LazyFactory
import com.milanix.novel.lambda.Function1Dispatcher
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.flexbox.FlexboxLayoutManager
import com.sybelix.HashHelper
import com.itemtype.BindableView
import com.itemtype.ItemType
import com.layout.LinearParams
import com.adapter.BindingAdapter as ItemAdapter
import com.outline.BuilderAppendHelper
import com.requests.submitList
import com.fendarel.Router
import com.throttle.setThrottleClick
import com.milanix.novel.listener.ViewActionHandler
import com.viewbinding.ViewBookDetailBinding
import androidx.lifecycle.ViewModelLazy as LazyViewModel

class BookDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs), BindableView {

    /**
     * Inflated with attach set to true, so the layout's children join this view during
     * construction, before init reads binding.recycler, binding.btnChapters and
     * binding.expandable.
     */
    @JvmField
    val binding = ViewBookDetailBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * A layout is registered only for NovelLabel items. Each row is bound by looking up the
     * binding on the holder's view and setting the item on it. If no binding is found, the row is
     * left unbound.
     */
    private val adapter = ItemAdapter(
        ItemType(NovelLabel::class.java, R.layout.item_detail_label) { holder: ItemHolder, item: Any? ->
            BinderLookup.find(holder.itemView)
                ?.bindVariable(4, item)
        },
    )
    /**
     * Built lazily from the two producers and the extras factory, so nothing is resolved until vm
     * is first read.
     */
    private val vm: DetailViewModel by LazyViewModel(
        DetailViewModel::class,
        DetailViewModelProducer(this, 0),
        DetailViewModelProducer(this, 1),
        LazyFactory(28) as () -> CreationExtras,
    )

    companion object {

        // Builds the chapters route from the view model's bookId. For example, bookId 42 gives
        // book/chapters?bookId=42, which is navigated with an empty Bundle.
        @JvmStatic
        fun openChapters(context: Context, view: BookDetailView, clicked: View) {
            val uri = Uri.parse("book/chapters?bookId=${view.vm.bookId}")
            Router.navigate(context, uri, Bundle(), null, HashHelper.parsedUri(uri, "parse(uri)"))
        }
    }

    init {
        orientation = VERTICAL
        // Uses Android's -1 (match parent) for the width and -2 (wrap content) for the height.
        layoutParams = LinearParams(-1, -2)
        binding.btnChapters.setThrottleClick(1000L, ViewActionHandler(context, this, 14))
        val layoutManager = FlexboxLayoutManager(context)
        // The returned dimension is truncated to whole pixels and used for both spacing arguments
        // of the decoration.
        val spacing = BuilderAppendHelper.dimension(resources, "resources", 10, resources).toInt()
        binding.recycler.apply {
            setLayoutManager(layoutManager)
            addItemDecoration(
                SpaceItemDecoration(
                    spacing,
                    spacing,
                ),
            )
            adapter = this@BookDetailView.adapter
            // Removing the animator means that resubmitted label lists redraw without change
            // animations.
            itemAnimator = null
        }
        binding.expandable.apply {
            setExpandCallback(Function1Dispatcher(this@BookDetailView, 14))
        }
    }

    /**
     * Accepts only a BookDetail; any other type fails the cast. Labels are submitted before the
     * rest of the detail is bound.
     */
    override fun bind(item: Any?) {
        val detail = item as BookDetail
        adapter.submitList(detail.labels)
        binding.bindDetail(detail)
    }
}
