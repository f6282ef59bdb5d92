/*
 * Lists the videos of either a category or a tag, as a flexbox row of tab items and a two-column
 * paged grid, with a sort selector held in pageLoader. initView decides once which endpoint to
 * use: a nonzero tagId selects the tag endpoint and becomes currentId, and otherwise currentId is
 * the category. loadData sends currentId, sortCurrent and the adapter's lastId cursor. When
 * showLoading is true, it first resets the cursor, reads the sort from the selector and rebuilds
 * the subtitle.
 */
package com.milanix.novel.video.ui.discover

import android.view.View
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import com.multitype.MultiTypeAdapter as BindingAdapter
import com.ixsavo.api.VideoApi
import com.milanix.novel.video.R
import com.milanix.novel.video.data.VideoCommon
import com.milanix.novel.video.data.VideoTabItem
import com.base.rv.itemtype.ItemHolder
import com.itemtype.ItemType as ItemBinding
import com.builders.BuilderAppendHelper
import com.ixleza.ClickCallback
import com.click.ViewClickUtils
import com.c.ui.arch.XuArchActivity
import com.databinding.ParcelUtils
import com.decoration.SpacingDecoration
import com.talrolio.CategoryClickHandler
import com.talrolio.CategoryFactory
import com.talrolio.CategoryScrollListener
import com.talrolio.SortOptions
import com.talrolio.VideoCategoryCallback
import com.talrolio.VideoCategoryResultHandler
import com.sybelix.HashHelper
import com.google.android.flexbox.FlexboxLayoutManager
import com.layouts.ActivityVideoListCategoryBinding
import com.net.support.ErrorMessages
import com.multitype.MultiTypeAdapter
import com.network.ServiceLocator
import com.paging.PagingConfig
import com.preference.StringPreference
import com.progress.ProgressController
import com.request.RequestUtils
import com.selector.TitleHolder
import com.window.WindowUtils

open class VideoListCategoryActivity : XuArchActivity(R.layout.activity_video_list_category) {

    override fun initView() {
        // 状态栏
        val windowController = WindowUtils.insetsController(this)
        HashHelper.applySystemBars(windowController.window as Window, false, -1, windowController, true)
        binding.containerToolbar.setNavigationOnClickListener(CategoryClickHandler(this, 0))
        reloadDialog.loadingView().onRetryClick = CategoryClickHandler(this, 1)

        binding.containerToolbar.title = title
        // The title is kept as the first part of the subtitle that loadData builds.
        subtitle = title
        // Example: tagId "0" gives abs 0, which is not greater than 0, so the category API is
        // used. "7" or "-7" gives 7, so the tag API is used. A non-numeric tagId makes toInt
        // throw.
        useFilterApi = !(Math.abs(tagId.toInt()) <= 0)
        currentId = if (useFilterApi) tagId else categoryId

        // 列表
        binding.rvList0.visibility = View.GONE

        // The starting sort is applied before onSelected is assigned.
        pageLoader.select(sort)
        pageLoader.onSelected = VideoCategoryCallback(this, 2)
        binding.rvList1.itemAnimator = null
        // The tab gap is 10 converted to pixels, while the grid below uses 12.
        val tabSpacing = resources.let { BuilderAppendHelper.toPixels(it, "resources", 10, it) }.toInt()
        binding.rvList1.addItemDecoration(SpacingDecoration(tabSpacing, tabSpacing))
        binding.rvList1.layoutManager = FlexboxLayoutManager(this)
        binding.rvList1.adapter = tabAdapter

        // List 2
        binding.rvList2.itemAnimator = null
        val listSpacing = resources.let { BuilderAppendHelper.toPixels(it, "resources", 12, it) }.toInt()
        binding.rvList2.addItemDecoration(SpacingDecoration(listSpacing, listSpacing))
        binding.rvList2.layoutManager = GridLayoutManager(this, 2)
        videoAdapter.setPagingConfig(PagingConfig(0, 15))
        videoAdapter.setShowEmptyView(false)
        videoAdapter.setListener(CategoryFactory(this, 2))
        binding.rvList2.adapter = videoAdapter
        // Taps on containerTag go through clickWithTrigger with a 1000 ms interval argument and
        // end up at VideoCategoryCallback mode 0.
        ViewClickUtils.clickWithTrigger(binding.containerTag, 1000L, VideoCategoryCallback(this, 0))

        // The grid also reports scrolling to CategoryScrollListener mode 2.
        binding.rvList2.addOnScrollListener(CategoryScrollListener(this, 2))
    }

    // ──────────────────────────────── Parameters ────────────────────────────────

    private var useFilterApi: Boolean =
        false // 是否使用筛选接口
    val binding: ActivityVideoListCategoryBinding by lazy {
        HashHelper.bindContentView(this, "contentView()", ActivityVideoListCategoryBinding::class.java) as ActivityVideoListCategoryBinding
    }
    private val pageLoader: TitleHolder by lazy(CategoryFactory(this, 0))
    private var title: String by StringPreference("", 2)
    private var categoryId: String by StringPreference("0", 2)
    private var tagId: String by StringPreference("0", 2)
    private var sort: String by StringPreference("0", 2)
    /**
     * Empty until initView, which sets it to tagId or categoryId.
     */
    private var currentId: String = "" // 当前指定模块ID
    private var subtitle = "" // 子标题

    // ──────────────────────────────── Adapter ────────────────────────────────

    private val tabAdapter =
        BindingAdapter(ItemBinding(VideoTabItem::class.java, R.layout.item_video_tab, itemBinder(ClickCallback(this, 11), 4)))

    val videoAdapter = MultiTypeAdapter(
        ItemBinding(VideoCommon::class.java, R.layout.item_video_list, itemBinder(null, 4))
    )

    val reloadDialog: ProgressController by lazy(CategoryFactory(this, 1))

    /**
     * Starts as the sort parameter and is replaced on each loadData with showLoading, so paging
     * requests keep the last chosen sort.
     */
    private var sortCurrent: String = sort

    // 绑定列表项：有点击回调时设置点击，并把数据写入该项的数据绑定变量
    private fun itemBinder(onClick: ((ItemHolder, Any?) -> Unit)?, itemId: Int): (ItemHolder, Any?) -> Unit =
        { holder, item ->
            if (onClick != null) {
                holder.itemView.setOnClickListener { onClick(holder, item) }
            }
            ParcelUtils.getBinding(holder.itemView)?.setVariable(itemId, item)
        }

    override fun loadData(showLoading: Boolean) {
        if (showLoading) {
            // A null selection from the selector falls back to the original sort parameter.
            sortCurrent = pageLoader.sortSelectedId as String? ?: sort
            videoAdapter.lastId = ""
            val parts = ArrayList<String>()
            if (subtitle.length > 0) {
                parts.add(subtitle)
            }
            // Example: sortCurrent "2" picks SortOptions.names[2]. An index past the end gives
            // null, so no sort name is added.
            val sortName = SortOptions.names.getOrNull(Math.abs(sortCurrent.toInt())) as String?
            if (sortName != null) {
                parts.add(sortName)
            }
            // With subtitle "A" and sort name "B" the text is "A.B". If neither is present, the
            // text is empty.
            binding.tvSubtitle.text = parts.joinToString(".")
        }

        // Both endpoints take the same cursor, so paging behaves the same whichever endpoint
        // initView chose.
        val request = RequestUtils.launch(
            if (useFilterApi) ServiceLocator.get(VideoApi::class.java).getTagVideos(
                currentId,
                sortCurrent,
                videoAdapter.lastId, ""
            ) else ServiceLocator.get(VideoApi::class.java).getCategoryVideos(currentId, sortCurrent, videoAdapter.lastId, ""),
            this,
            VideoCategoryResultHandler(showLoading, this, 0)
        )
        // Errors use the same showLoading flag but handler mode 1, while success uses mode 0.
        request.onError = VideoCategoryResultHandler(showLoading, this, 1)
        ErrorMessages.withLoading(request, this, getString(R.string.common_loading))
    }
}
