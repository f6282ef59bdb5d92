/*
 * Shows the videos of one block as a flexbox row of tab items above a two-column grid of video
 * cards that loads page by page. initView sets up the system bars, toolbar, retry action and both
 * RecyclerViews. loadData then asks VideoApi.getBlockVideos for one page, using blockId,
 * currentCategoryId, groupId, videoId and the adapter's lastId cursor. Results go to
 * VideoListResultHandler mode 0 and errors to mode 1. currentCategoryId is the category value
 * sent, so changing selectedCategory and reloading switches the list.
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
import com.c.ui.arch.XuArchActivity
import com.databinding.ParcelUtils
import com.decoration.SpacingDecoration
import com.talrolio.BlockClickHandler
import com.talrolio.BlockFactory
import com.talrolio.VideoListResultHandler
import com.sybelix.HashHelper
import com.google.android.flexbox.FlexboxLayoutManager
import com.layouts.ActivityVideoListBlockBinding
import com.net.support.ErrorMessages
import com.multitype.MultiTypeAdapter
import com.network.ServiceLocator
import com.paging.PagingConfig
import com.preference.StringPreference
import com.progress.ProgressController
import com.request.RequestUtils
import com.window.WindowUtils

class VideoListBlockActivity : XuArchActivity(R.layout.activity_video_list_block) {

    /**
     * Built on first access and cached, so every later read gets the same binding instance.
     */
    val binding: ActivityVideoListBlockBinding by lazy {
        HashHelper.bindContentView(this, "contentView()", ActivityVideoListBlockBinding::class.java) as ActivityVideoListBlockBinding
    }

    // ──────────────────────────────── Parameters ────────────────────────────────

    private var blockId: String by StringPreference("10001", 2)
    /**
     * categoryId is read only once, in initView, where it is copied into currentCategoryId.
     */
    private var categoryId: String by StringPreference("0", 2)
    private var groupId: String by StringPreference("0", 2)
    private var videoId: String by StringPreference("0", 2)
    private var title: String by StringPreference("List", 2)

    // ──────────────────────────────── Views ────────────────────────────────

    val tabAdapter =
        BindingAdapter(ItemBinding(VideoTabItem::class.java, R.layout.item_video_tab, itemBinder(ClickCallback(this, 10), 4)))

    private val videoAdapter = MultiTypeAdapter(
        ItemBinding(VideoCommon::class.java, R.layout.item_video_block, itemBinder(null, 4))
    )

    /**
     * The category id sent with each request. It stays empty until initView seeds it from
     * categoryId, and selectedCategory reads and writes it.
     */
    var currentCategoryId: String = ""

    /**
     * pageState is the Lazy that reloadDialog delegates to, so both refer to one
     * ProgressController that is built on first use.
     */
    val pageState = lazy(BlockFactory<ProgressController>(this, 0))
    private val reloadDialog: ProgressController by pageState
    val pager get() = videoAdapter
    val viewBinding get() = binding
    /**
     * Delegating to the property reference means reads and writes of selectedCategory go straight
     * to currentCategoryId.
     */
    var selectedCategory: String by this::currentCategoryId
    /**
     * Replaces the retry handler that initView installs on the same loading view.
     */
    fun setRetryAction(action: View.OnClickListener?) { reloadDialog.loadingView().onRetryClick = action }

    // 绑定列表项：有点击回调时设置点击，并把数据写入该项的数据绑定变量
    private fun itemBinder(onClick: ((ItemHolder, Any?) -> Unit)?, itemId: Int): (ItemHolder, Any?) -> Unit =
        { holder, item ->
            if (onClick != null) {
                // The listener is set again on every bind, so a recycled holder reports the item
                // it currently shows, not an earlier one.
                holder.itemView.setOnClickListener { onClick(holder, item) }
            }
            ParcelUtils.getBinding(holder.itemView)?.setVariable(itemId, item)
        }

    override fun initView() {
        // 状态栏
        val windowController = WindowUtils.insetsController(this)
        HashHelper.applySystemBars(windowController.window as Window, false, -1, windowController, true)
        binding.containerToolbar.setNavigationOnClickListener(BlockClickHandler(this, 0))

        binding.containerToolbar.title = title
        reloadDialog.loadingView().onRetryClick = BlockClickHandler(this, 1)

        //类别
        currentCategoryId = categoryId
        val pageTitle = title

        binding.tvTitle.visibility = View.GONE

        // List 1
        binding.rvList1.itemAnimator = null
        // 12 is converted to pixels and used for both spacing arguments, so tabs get equal gaps in
        // both directions.
        val tabSpacing = resources.let { BuilderAppendHelper.toPixels(it, "resources", 12, it) }.toInt()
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
        videoAdapter.setListener(BlockFactory(this, 1))
        binding.rvList2.adapter = videoAdapter
    }

    override fun loadData(showLoading: Boolean) {
        if (showLoading) {
            // Clearing lastId restarts paging: the first request sends an empty cursor, and later
            // requests send whatever lastId the adapter holds.
            videoAdapter.lastId = ""
        }

        val request = RequestUtils.launch(
            ServiceLocator.get(VideoApi::class.java).getBlockVideos(
                blockId,
                currentCategoryId,
                groupId,
                videoId,
                videoAdapter.lastId,
                ""
            ), this, VideoListResultHandler(showLoading, this, 0)
        )
        request.onError = VideoListResultHandler(showLoading, this, 1)
        // Wraps the request so the common loading text is shown while it runs.
        ErrorMessages.withLoading(request, this, getString(R.string.common_loading))
    }

}
