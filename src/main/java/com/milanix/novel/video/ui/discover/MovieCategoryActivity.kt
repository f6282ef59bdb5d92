/*
 * Pairs two tabs over a ViewPager2: position 0 shows MovieCategoryFragment, and any other position
 * shows MovieTagFragment. The fragment fetches every category, lays them out as wrapping chips and
 * opens the category's movie list on a tap. A failed fetch shows the error layout, whose retry
 * button reloads.
 */
package com.milanix.novel.video.ui.discover

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.multitype.MultiTypeAdapter
import com.c.ui.arch.XuArchActivity
import com.fendarel.Router
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.itemtype.ItemType
import com.milanix.novel.video.R
import com.milanix.novel.video.data.MovieCategory
import com.request.RequestUtils
import com.service.ServiceLocator
import com.talrolio.MovieTagFragment
import com.ixsavo.api.MovieApi
import com.base.BaseFragment

/** The movie categories and tags (route `movie/category`): page 0 the categories, page 1 the tags. */
class MovieCategoryActivity : XuArchActivity(R.layout.activity_movie_category) {
    /**
     * Lazy, so the lookup happens only after the layout has been set.
     */
    val viewPager: ViewPager2 by lazy { findViewById<ViewPager2>(R.id.view_pager)!! }

    override fun initViews() {
        val titleBar = findViewById<Toolbar>(R.id.title_bar)!!
        titleBar.title = getString(R.string.movie_category_title)
        titleBar.setNavigationOnClickListener { finish() }
        // This list sets both the page count and the tab titles, so its order must match the
        // position check in createFragment.
        val tabs = listOf(R.string.common_tab_category_movie, R.string.common_tab_tag_movie)
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int): Fragment = if (position == 0) MovieCategoryFragment() else MovieTagFragment()
        }
        // attach must come after the pager's adapter is set; TabLayoutMediator throws
        // IllegalStateException otherwise.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_layout)!!, viewPager) { tab, i -> tab.setText(tabs[i]) }.attach()
    }
}

/** The movie categories; one opens its list. */
class MovieCategoryFragment : BaseFragment(R.layout.fragment_movie_category) {
    /**
     * Each category row binds its click and its name; the cast expects only MovieCategory items.
     */
    val adapter = MultiTypeAdapter(ItemType(MovieCategory::class.java, R.layout.item_movie_tag) { holder, item ->
        val category = item as MovieCategory
        holder.itemView.setOnClickListener {
            // subCategoryId is fixed at 0. The name is URI-encoded, so id 7 with name "A&B" gives
            // categoryId=7&subCategoryId=0&title=A%26B.
            Router.open(requireContext(), Uri.parse("movie/list?page=category&categoryId=${category.id}&subCategoryId=0&title=${Uri.encode(category.name)}"))
        }
        // When the row view has no data binding, the name is not set.
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, category.name)
    })

    override fun setupViews() {
        requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            // Flexbox wraps the chips onto as many lines as they need.
            layoutManager = FlexboxLayoutManager(requireContext())
            adapter = this@MovieCategoryFragment.adapter
        }
        // The retry reloads with refresh set to true.
        requireView().findViewById<View>(R.id.btn_retry)!!.setOnClickListener { loadData(true) }
    }

    override fun loadData(refresh: Boolean) {
        val error = requireView().findViewById<View>(R.id.layout_error)!!
        // The request is tied to the view's lifecycle, so its callbacks follow that view and not
        // the fragment.
        RequestUtils.launch(ServiceLocator.get(MovieApi::class.java).getAllCategories(), viewLifecycleOwner) {
            // A reply without data clears the list.
            adapter.setItems(it.data.orEmpty())
            error.visibility = View.GONE
        }.onError = { error.visibility = View.VISIBLE }
    }
}
