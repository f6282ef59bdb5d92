/*
 * A vertical, full-width header view that shows a `ComicDetail` through its inflated
 * `ViewComicDetailBinding`. The comic's labels are shown in a Flexbox-laid-out `RecyclerView` fed
 * by a single-item-type adapter. `bind` pushes new labels to that adapter and hands the whole
 * detail to the data binding. The chapters button builds a `comic/chapters` route from the
 * `comicId` of a lazily resolved `DetailViewModel` and navigates through `Router`.
 */
package com.milanix.novel.comic.ui.detail

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelLazy
import com.zalratec.ActionLambda
import com.adapter.BindingAdapter as ItemTypeAdapter
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicDetail
import com.binder.BindableView
import com.itemtype.ItemType
import com.binding.ViewComicDetailBinding
import com.click.ViewClickUtils
import com.decoration.SpacingItemDecoration
import com.detail.DetailViewModel
import com.detailvm.DetailViewModelProducer
import com.dalvivel.LazyFactory
import com.google.android.flexbox.FlexboxLayoutManager
import com.sybelix.HashHelper
import com.belvalix.lib.comic.data.CartoonLabel
import com.request.RequestUtils
import com.fendarel.Router
import com.outline.BuilderAppendHelper

class ComicDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs), BindableView<ComicDetail> {
    /** contentView */
    val binding = ViewComicDetailBinding.inflate(LayoutInflater.from(context), this, true)

    /** 标签列表 */
    private val labelAdapter = ItemTypeAdapter(
        ItemType(CartoonLabel::class.java, R.layout.item_comic_detail_label) { holder, item ->
            // Binds the label to the item layout's data binding variable
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        },
    )

    /** 提供数据 */
    private val viewModelLazy = ViewModelLazy(
        DetailViewModel::class,
        DetailViewModelProducer(this, 0),
        DetailViewModelProducer(this, 1),
        LazyFactory(28) as () -> androidx.lifecycle.viewmodel.CreationExtras,
    )

    /**
     * The view model is resolved through the producers on first read, which only happens when the
     * chapters button is clicked.
     */
    private val vm: DetailViewModel
        get() = viewModelLazy.value

    init {
        // 1 is `LinearLayoutCompat.VERTICAL`. -1 and -2 are `MATCH_PARENT` width and
        // `WRAP_CONTENT` height.
        orientation = 1
        layoutParams = LinearLayoutCompat.LayoutParams(-1, -2)
        ViewClickUtils.onSingleClick(binding.btnChapters, 1000L) {
            // For example, a `comicId` of "42" yields "comic/chapters?comicId=42". An empty id
            // leaves the query value blank.
            val url = BuilderAppendHelper.append("comic/chapters?comicId=", vm.comicId)
            val bundle = Bundle()
            val uri = Uri.parse(url)
            Router.navigate(context, uri, bundle, null, HashHelper.checkParsed(uri, "parse(uri)"))
        }
        binding.rvLabels.apply {
            layoutManager = FlexboxLayoutManager(context)
            val spacing = BuilderAppendHelper.dimension(
                this@ComicDetailView.resources,
                "resources",
                10,
                this@ComicDetailView.resources,
            ).toInt()
            // The same pixel spacing, derived from 10, is passed for both gaps between wrapped
            // labels.
            addItemDecoration(SpacingItemDecoration(spacing, spacing))
            adapter = labelAdapter
            // Disabling the animator stops change animations from running each time `bind`
            // resubmits the label list.
            itemAnimator = null
        }
        binding.tvIntro.setExpandCallback(ActionLambda(this, 6))
    }

    override fun bind(item: ComicDetail) {
        // Labels go to the adapter separately because the list is not drawn by the data binding.
        // `setDetail` then updates the rest of the bound views.
        RequestUtils.submit(labelAdapter, item.labels)
        binding.setDetail(item)
    }
}
