/*
 * Shows a two-column paged movie grid for either a category or a tag, always requested with sort
 * "0". initViews fixes the mode once from categoryId, wires up the title bar and a filter callback
 * that reloads from the first page, and sets up the grid, whose load-more hook calls
 * loadData(false). loadData builds the category or tag request with the adapter's current page
 * key, then replaces or appends the results and advances both page and the key.
 */
package com.milanix.novel.video.ui.discover

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.preference.StringPreference as b
import com.paging.PagingConfig
import com.decoration.SpaceItemDecoration
import com.detail.MovieDetailViewModel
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
import com.b.rv.itemtype.ItemHolder
import com.c.ui.arch.XuArchActivity
import com.databinding.ActivityMovieListGeneralBinding
import kotlin.math.absoluteValue

open class MovieListGeneralActivity : XuArchActivity(
    R.layout.activity_movie_list_general
) {

    val binding: ActivityMovieListGeneralBinding by lazy {
        HashHelper.bindContentView(this, "contentView()", ActivityMovieListGeneralBinding::class.java) as ActivityMovieListGeneralBinding
    }
    /**
     * categoryId must hold integer text, because initViews calls toInt() on it.
     */
    private var title: String by b("List", 2)
    private var categoryId: String by b("0", 2)
    private var subCategoryId: String by b("0", 2)
    private var tagId: String by b("0", 2)

    // 4 is the item's binding variable id
    protected var movieAdapter = MultiTypeAdapter(
        ItemType(MovieCommon::class.java, R.layout.item_movie_general) { holder: ItemHolder, item: Any? ->
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        }
    )

    /**
     * Chosen once in initViews. Any non-zero categoryId, such as "7" or "-7", uses the category
     * API together with subCategoryId, while "0" sends tagId through the tag API.
     */
    private var hasCategory = true
    private var page = 1
    private val viewModel by lazy { MovieFilterEvents(this) }

    override fun initViews() {
        // status bar setup
        val statusBar = statusBar()
        applyStatusBarStyle(statusBar.window, false, -1, statusBar, true)
        binding.titleBar.setNavigationOnClickListener {
            finish()
        }
        binding.titleBar.setTitle(title)
        binding.btnSearch.setRoute("movie/search")
        hasCategory = categoryId.toInt().absoluteValue > 0
        // Both callback arguments are ignored, so any change just reloads page 1 with the same
        // ids.
        viewModel.onChanged = { _, _ ->
            loadData(true)
        }
        binding.rvMovies.run {
            itemAnimator = null
            val spacing = ResourceUtils.dpToPx(resources, 12).toInt()
            addItemDecoration(SpaceItemDecoration(spacing, spacing))
            layoutManager = GridLayoutManager(this@MovieListGeneralActivity, 2)
            movieAdapter.setPageConfig(PagingConfig(0, 15))
            movieAdapter.setLoadMoreEnabled(false)
            movieAdapter.setOnLoadMore { loadData(false) }
            adapter = movieAdapter
        }
    }

    override fun loadData(firstLoad: Boolean) {
        if (firstLoad) {
            page = 1
            movieAdapter.setPageKey(page.toString())
        }
        // Sort is fixed at "0" in both calls. The page argument is the adapter's key, which is "1"
        // right after a first-load reset.
        val requster = if (hasCategory) {
            ServiceLocator.get(MovieApi::class.java).getCategoryMovies(categoryId, subCategoryId, "0", movieAdapter.pageKey)
        } else {
            ServiceLocator.get(MovieApi::class.java).getTagMovies(
                MovieDetailViewModel.idDiv(tagId),
                tagId,
                "0",
                movieAdapter.pageKey)
        }
        val request = RequestUtils.launch(requster, this) { dto ->
            hideLoadingView()
            // A first load replaces all rows and a later one appends them; null lists become
            // empty.
            if (firstLoad) {
                movieAdapter.replaceAll(dto.list.orEmpty())
            } else {
                movieAdapter.addAll(dto.list.orEmpty())
            }
            page++
            movieAdapter.setPageKey(page.toString())
        }
        // Only a failed first load shows the error view, and its retry reloads page 1. page and
        // the key stay unchanged, so the next attempt sends the same key.
        request.onError = {
            if (firstLoad) showErrorView { loadData(true) }
        }
        showLoading(request, getString(R.string.common_loading))
    }

}
