/*
 * Shows a two-column grid of ranked movies from MovieApi.getRankList, filtered by rank type,
 * status and length taken from StringDelegate properties, with the title falling back to a string
 * resource. initViews sets up the toolbar, the StateHolder retry hook, the grid with its paging
 * adapter, and the filter bar; loadData then fetches one page at a time. A refresh resets the
 * adapter's lastId cursor and sends its outcome to the StateHolder's error, empty or content
 * views, while a later page reports only to the adapter.
 */
package com.milanix.novel.video.ui.discover

import android.util.TypedValue
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsavo.api.MovieApi
import com.milanix.novel.video.R
import com.milanix.novel.video.data.MovieCommon
import com.common.ui.arch.XuArchActivity
import com.paging.PagingConfig as PageConfig
import com.databinding.MovieRankingBinding
import com.decoration.SpaceItemDecoration
import com.delegate.StringDelegate
import com.extension.clickThrottled
import com.helper.applyStatusBarStyle
import com.helper.viewBinding
import com.itemtype.ItemType as LayoutItemType
import com.network.service
import com.multitype.MultiTypeAdapter
import com.progress.showProgress
import com.state.StateHolder
import com.talrolio.MovieRankingCallback
import com.utils.request
import com.window.statusBar

/**
 * 影视排行榜页面
 */
class MovieRankingActivity : XuArchActivity(R.layout.activity_movie_ranking) {
    
    val viewBinding by viewBinding<MovieRankingBinding>()
    
    private val title by StringDelegate("", 2)
    private val rankType by StringDelegate("1", 2)
    
    // 状态和时长筛选
    private val length by StringDelegate("0", 2)
    private val status by StringDelegate("0", 2)
    
    private val adapter = MultiTypeAdapter(
        LayoutItemType(
            MovieCommon::class.java, R.layout.item_movie_ranking
        ) { holder, item ->
            // hands the row item to the row's data binding
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        }
    )
    
    private val stateHolder by lazy {
        StateHolder(this)
    }
    
    // filter values are read once, on first use (the intent is there by then)
    private val statusFilter by lazy { status }
    private val lengthFilter by lazy { length }
    
    override fun initViews() {
        val statusBar = statusBar()
        applyStatusBarStyle(statusBar.window, false, -1, statusBar, true)
        
        viewBinding.titleBar.title = title.ifEmpty { getString(R.string.book_title_ranking) }
        viewBinding.titleBar.setNavigationOnClickListener { finish() }
        stateHolder.stateView().onRetry = { loadData(true) }
        
        // 设置 RecyclerView
        viewBinding.recyclerView.itemAnimator = null
        // 12dp converted to pixels for this screen, e.g. 36 px at density 3.0, and used for both
        // gaps between grid cells.
        val spaceSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        viewBinding.recyclerView.addItemDecoration(SpaceItemDecoration(spaceSize, spaceSize))
        viewBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        adapter.setPageConfig(PageConfig(0, 15))
        adapter.setLoadMoreEnabled(false)
        adapter.setOnLoadMore { loadData(false) }
        viewBinding.recyclerView.adapter = adapter
        
        viewBinding.layoutFilter.clickThrottled(1000L, MovieRankingCallback(this, 0))
        
        // The filter bar is visible only while the grid can still scroll upward, so it hides at
        // the very top of the list and appears once the user scrolls down.
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                viewBinding.layoutFilter.isVisible = recyclerView.canScrollVertically(-1)
            }
        })
    }
    
    override fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            // Resets the paging cursor so the request below starts again from the first page
            // instead of continuing after the last loaded item.
            adapter.lastId = ""
            val items = mutableListOf<String>()
            // Joining a newly made empty list blanks the filter label on every refresh.
            viewBinding.tvFilter.text = items.joinToString(".")
        }
        
        val handle = MovieApi::class.java.service
            .getRankList(rankType, statusFilter, lengthFilter, adapter.lastId)
            .request(this) {
                // A failed refresh replaces the screen with the error state, whose retry calls
                // loadData(true); a failed later page is reported only to the adapter.
                if (isRefresh) {
                    stateHolder.showError()
                } else {
                    adapter.loadFailed()
                }
            }
        handle.success = {
            if (isRefresh) {
                // Only a refresh switches between the empty and content states; an empty later
                // page just goes to the adapter.
                if (it.isEmpty()) {
                    stateHolder.showEmpty()
                } else {
                    stateHolder.showContent()
                }
            }
            adapter.loadSuccess(it)
        }
        handle.interceptors.add { }
        handle.showProgress(this, getString(R.string.common_loading))
    }
}
