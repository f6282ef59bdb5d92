/*
 * Shows a category or tag movie list with a chip bar for switching the sub-category or tag, above
 * a two-column paged grid of results. initViews uses tagId to decide whether the screen is in tag
 * mode, fills the matching chip list through loadFilterChips, and wires up the title bar, the
 * filter panel and the sort callback. Every path that changes the selection or the sort ends in
 * loadData(true). selectedId and sortId are shared state: chip clicks write selectedId, the sort
 * callback writes sortId, and loadData reads both to choose between getTagMovies and
 * getCategoryMovies. page holds the next page number and is copied into the adapter's page key
 * after each successful response.
 */
package com.milanix.novel.video.ui.discover

import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.preference.StringPreference as b
import com.multitype.MultiTypeAdapter as c
import com.paging.PagingConfig
import com.decoration.SpaceItemDecoration
import com.detail.MovieDetailViewModel
import com.extension.clickThrottled
import com.helper.applyStatusBarStyle
import com.itemtype.ItemType
import com.multitype.MultiTypeAdapter
import com.request.RequestUtils
import com.res.ResourceUtils
import com.route.setRoute
import com.service.ServiceLocator
import com.sybelix.HashHelper
import com.window.statusBar
import com.ixsavo.api.MovieApi
import com.milanix.novel.video.R
import com.milanix.novel.video.data.MovieCommon
import com.milanix.novel.video.data.MovieTabItem
import com.b.rv.itemtype.ItemHolder
import com.c.ui.arch.XuArchActivity
import com.databinding.ActivityMovieListCategoryBinding
import com.talrolio.MovieFilterSheet
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.math.absoluteValue

/**
 * 影视分类列表页
 */
class MovieListCategoryActivity : XuArchActivity(
    R.layout.activity_movie_list_category
) {
    /**
     * Created on first access, and every view reference in this class goes through it.
     */
    val binding: ActivityMovieListCategoryBinding by lazy {
        HashHelper.bindContentView(this, "contentView()", ActivityMovieListCategoryBinding::class.java) as ActivityMovieListCategoryBinding
    }

    /**
     * tagId and sort are later parsed with toInt(), directly or through sortId, so they must hold
     * integer text, or NumberFormatException is thrown.
     */
    private var title: String by b("", 2)
    private var categoryId: String by b("0", 2)
    private var subCategoryId: String by b("0", 2)
    private var tagId: String by b("0", 2)
    private var sort: String by b("0", 2)

    /**
     * Fixed once in initViews for the life of the screen. It picks the chip adapter and the API
     * call in loadData, and it decides whether selectedId is a tag id or a sub-category id.
     */
    private var hasTag = false
    private var selectedId = ""
    /**
     * Copy of title, used as the first part of the condition text in loadData.
     */
    private var titleText = ""

    // 4 is the item's binding variable id
    private val categoryAdapter = c(
        ItemType(MovieTabItem::class.java, R.layout.item_movie_tab) { holder: ItemHolder, item: Any? ->
            holder.itemView.setOnClickListener {
                // Clicking the chip that is already selected changes nothing and sends no request.
                // Clicking a different chip updates the shared selectedId, refreshes the chip
                // state in both lists and reloads from page 1.
                val tab = item as MovieTabItem
                if (selectedId != tab.id) {
                    selectedId = tab.id
                    selectChip(tab.id, binding.rvCategory, binding.rvTag)
                    binding.rvCategory.adapter?.notifyDataSetChanged()
                    loadData(true)
                }
            }
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        }
    )

    /**
     * Same click rule as categoryAdapter, but it notifies rvTag. This is the adapter that gets
     * filled when the screen is in tag mode.
     */
    private val tagAdapter = c(
        ItemType(MovieTabItem::class.java, R.layout.item_movie_tab) { holder: ItemHolder, item: Any? ->
            holder.itemView.setOnClickListener {
                val tab = item as MovieTabItem
                if (selectedId != tab.id) {
                    selectedId = tab.id
                    selectChip(tab.id, binding.rvCategory, binding.rvTag)
                    binding.rvTag.adapter?.notifyDataSetChanged()
                    loadData(true)
                }
            }
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        }
    )

    /**
     * Grid items are only bound here; no click handling is attached.
     */
    private var movieAdapter = MultiTypeAdapter(
        ItemType(MovieCommon::class.java, R.layout.item_movie_list) { holder: ItemHolder, item: Any? ->
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        }
    )

    /**
     * Next page number to request. A first load resets it to 1, and it advances only on success,
     * so a failed page keeps the same key.
     */
    private var page = 1
    private val viewModel by lazy { MovieFilterEvents(this) }
    private var sortId: String = sort

    override fun initViews() {
        // The route's sort: while the screen was built there was no intent to read it from.
        sortId = sort
        // status bar setup
        val statusBar = statusBar()
        applyStatusBarStyle(statusBar.window, false, -1, statusBar, true)
        binding.titleBar.setNavigationOnClickListener { finish() }
        binding.btnSearch.setRoute("movie/search")
        // The sort callback's id becomes sortId and the list restarts from page 1; the second
        // argument is ignored.
        viewModel.onChanged = { id, _ ->
            sortId = id.toString()
            loadData(true)
        }
        binding.titleBar.setTitle(title)
        titleText = title
        // Any non-zero tagId, including a negative one, means tag mode. For example, "-3" gives
        // absoluteValue 3, so hasTag is true and selectedId is "-3", while "0" falls back to
        // subCategoryId.
        hasTag = tagId.toInt().absoluteValue > 0
        selectedId = if (hasTag) tagId else subCategoryId
        loadFilterChips(hasTag, categoryId, selectedId, if (hasTag) tagAdapter else categoryAdapter)

        // The filter panel starts hidden. btnFilter toggles it, and any vertical scroll of the
        // grid hides it again.
        binding.layoutFilter.visibility = View.GONE
        // Both chip lists are set up the same way: a wrapping flex layout, 10dp gaps, and no item
        // animator, so notifyDataSetChanged redraws the chips without change animations.
        binding.rvTag.run {
            itemAnimator = null
            val spacing = ResourceUtils.dpToPx(resources, 10).toInt()
            addItemDecoration(SpaceItemDecoration(spacing, spacing))
            layoutManager = FlexboxLayoutManager(this@MovieListCategoryActivity)

            adapter = tagAdapter
        }
        binding.rvCategory.run {
            itemAnimator = null
            val spacing = ResourceUtils.dpToPx(resources, 10).toInt()
            addItemDecoration(SpaceItemDecoration(spacing, spacing))
            layoutManager = FlexboxLayoutManager(this@MovieListCategoryActivity)

            adapter = categoryAdapter
        }
        binding.rvMovies.run {
            itemAnimator = null
            val spacing = ResourceUtils.dpToPx(resources, 12).toInt()
            addItemDecoration(SpaceItemDecoration(spacing, spacing))
            layoutManager = GridLayoutManager(this@MovieListCategoryActivity, 2)

            // Further pages come from setOnLoadMore calling loadData(false), which sends the
            // adapter's page key as the page argument.
            movieAdapter.setPageConfig(PagingConfig(0, 15))
            movieAdapter.setLoadMoreEnabled(false)
            movieAdapter.setOnLoadMore { loadData(false) }
            adapter = movieAdapter
        }

        binding.btnFilter.clickThrottled(1000L) {
            binding.layoutFilter.isVisible = !binding.layoutFilter.isVisible
        }

        binding.rvMovies.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only vertical movement closes the panel; a call with dy 0 leaves it as it is.
                if (dy != 0) {
                    binding.layoutFilter.visibility = View.GONE
                }
            }
        })
    }

    override fun loadData(firstLoad: Boolean) {
        // A first load restarts paging at "1" and rebuilds the condition text, while a load-more
        // call keeps both unchanged.
        if (firstLoad) {
            page = 1
            movieAdapter.setPageKey(page.toString())
            val navItems = mutableListOf<String>()
            if (titleText.isNotEmpty()) {
                navItems.add(titleText)
            }
            // The sign is dropped before indexing, so "1" and "-1" both pick SORT_ARRAY[1], and an
            // index past the end gives no label. With title "Action", the text is therefore either
            // "Action.<label>" or just "Action".
            val sortRaw = sortId.toInt()
            val sortLabel = MovieFilterSheet.SORT_ARRAY.getOrNull(sortRaw.absoluteValue)
            if (sortLabel != null) {
                navItems.add(sortLabel)
            }
            binding.tvCondition.text = navItems.joinToString(separator = ".")
        }
        // Tag mode passes the selected id twice, once through MovieDetailViewModel.idDiv. Category
        // mode pairs the fixed categoryId with the selected sub-category.
        val requester =
            if (hasTag) {
                ServiceLocator.get(MovieApi::class.java).getTagMovies(
                    MovieDetailViewModel.idDiv(selectedId),
                    selectedId,
                    sortId,
                    movieAdapter.pageKey)
            } else {
                ServiceLocator.get(MovieApi::class.java).getCategoryMovies(
                    categoryId,
                    selectedId,
                    sortId,
                    movieAdapter.pageKey)
            }
        val request = RequestUtils.launch(requester, this) { dto ->
            hideLoadingView()
            // firstLoad tells the adapter to replace the rows instead of appending them. A null
            // list is treated as empty, and the page still advances.
            movieAdapter.appendOrReplace(isRefresh = firstLoad, dataList = (dto.list ?: emptyList()))
            page++
            movieAdapter.setPageKey(page.toString())
        }
        // A failed first load replaces the screen with the error view. A failed later page only
        // removes the loading indicator and keeps the rows already shown.
        request.onError = {
            if (firstLoad) {
                showErrorView()
            } else {
                hideLoadingView()
            }
        }
        showLoading(request, getString(R.string.common_loading))
    }

}
