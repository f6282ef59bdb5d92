package com.milanix.novel.video.ui.discover

import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.S2.b
import com.ixsavo.api.MovieApi
import com.milanix.novel.video.R
import com.milanix.novel.video.data.MovieCommon
import com.b.rv.itemtype.ItemHolder
import com.c.ui.arch.XuArchActivity
import com.databinding.ActivityMovieListGeneralBinding
import kotlin.math.absoluteValue

class MovieListGeneralActivity : XuArchActivity(
    R.layout.activity_movie_list_general
) {

    val binding: ActivityMovieListGeneralBinding by lazy {
        com.A2.e.f(this, "contentView()", ActivityMovieListGeneralBinding::class.java) as ActivityMovieListGeneralBinding
    }
    private var title: String by b("List", 2)
    private var categoryId: String by b("0", 2)
    private var subCategoryId: String by b("0", 2)
    private var tagId: String by b("0", 2)

    // 4 is the item's binding variable id
    private var movieAdapter = com.W4.b(
        com.V4.c(MovieCommon::class.java, R.layout.item_movie_general) { holder: ItemHolder, item: Any? ->
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        }
    )

    private var hasCategory = true
    private var page = 1
    private val viewModel by lazy { com.T5.b(this) }

    override fun d() {
        // status bar setup
        val statusBar = com.N7.e.d0(this)
        com.A2.e.w(statusBar.u as Window, false, -1, statusBar, true)
        binding.titleBar.setNavigationOnClickListener {
            finish()
        }
        binding.titleBar.setTitle(title)
        com.Rc.d.L(binding.btnSearch, "movie/search")
        // Any nonzero categoryId, negative included, selects category mode; otherwise the tag list
        // for tagId is loaded. toInt() throws on a non-numeric id.
        hasCategory = categoryId.toInt().absoluteValue > 0
        // Both callback arguments are ignored; any event reloads from page 1.
        viewModel.d().d = { _, _ ->
            t(true)
        }
        binding.rvMovies.run {
            itemAnimator = null
            val spacing = com.J9.a.d(resources, "resources", 12, resources).toInt()
            addItemDecoration(com.R5.c(spacing, spacing))
            layoutManager = GridLayoutManager(this@MovieListGeneralActivity, 2)
            movieAdapter.e(com.X5.a(0, 15))
            movieAdapter.f(false)
            movieAdapter.h { t(false) }
            adapter = movieAdapter
        }
    }

    override fun t(firstLoad: Boolean) {
        if (firstLoad) {
            page = 1
            movieAdapter.g(page.toString())
        }
        val requster = if (hasCategory) {
            // The sort is always "0" on this page.
            com.a3.e.a(MovieApi::class.java).getCategoryMovies(categoryId, subCategoryId, "0", movieAdapter.f)
        } else {
            com.a3.e.a(MovieApi::class.java).getTagMovies(
                com.Z5.a.P(tagId),
                tagId,
                "0",
                movieAdapter.f)
        }
        val request = com.R7.n.G(requster, this) { dto ->
            hideLoadingView()
            // A first load replaces the list and later pages append. A null list counts as empty.
            if (firstLoad) {
                movieAdapter.replaceAll(dto.list.orEmpty())
            } else {
                movieAdapter.addAll(dto.list.orEmpty())
            }
            // page advances only after a successful response.
            page++
        }
        // Only a first-load failure shows the error view.
        request.c = {
            if (firstLoad) showErrorView()
        }
        com.H5.l.c(request, this, getString(R.string.common_loading))
    }

}
