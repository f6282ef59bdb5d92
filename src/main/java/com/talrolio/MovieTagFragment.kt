/*
 * Fragment that lists movie tags in a wrapping flex layout and routes to a tag's link when it is
 * tapped. setupViews shows the loading state, wires retry and pull-to-refresh, and installs the
 * adapter. loadData then fetches every tag through MovieApi and passes the result, the error and
 * completion to MovieTagCallbacks and MovieTagActions.
 */
package com.talrolio

import android.net.Uri
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.milanix.novel.video.R
import com.milanix.novel.video.data.MovieTag
import com.google.android.flexbox.FlexboxLayoutManager
import com.base.BaseFragment
import com.bindings.MovieTagBinding
import com.wrapper.ViewBindings
import com.multitype.MultiTypeAdapter as MovieTagAdapter
import com.itemtypes.ItemTypeBuilder
import com.decoration.SpaceItemDecoration
import com.platform.shim.ActionDispatcher
import com.movie.detail.callbacks.ClickDispatcher
import com.clicks.ItemClickListener
import com.ixsavo.api.MovieApi
import com.network.ServiceLocator
import com.request.RequestUtils
import com.navigation.Router
import com.pagestate.PageStateHelper
import com.recycler.rv.itemtype.ItemHolder

class MovieTagFragment : BaseFragment(R.layout.fragment_movie_tag) {

    /**
     * requireView() throws when the fragment has no view, so binding is usable only while the view
     * exists.
     */
    val binding by lazy {
        ViewBindings.bind(
            MovieTagBinding::class.java,
            requireView()
        )
    }

    /**
     * The holder is unused; the tag's linkUrl is parsed as a URI and routed with an empty Bundle.
     */
    private fun onItemClick(holder: ItemHolder, tag: MovieTag) {
        val linkUrl = tag.linkUrl
        Router.navigate(requireActivity(), Uri.parse(linkUrl), Bundle())
    }

    val movieAdapter = MovieTagAdapter(
        ItemTypeBuilder(
            MovieTag::class.java,
            R.layout.item_movie_tag,
            { holder: ItemHolder, item: Any? ->
                holder.itemView.setOnClickListener(ItemClickListener(::onItemClick, holder, item, 28))
                // 4 is the data binding variable id the item is bound to
                DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)
                    ?.setVariable(4, item)
            }
        )
    )

    /**
     * The MovieTagActions with kind 0 serves as the lazy initializer, and its value is cast to
     * PageStateHelper wherever it is used.
     */
    val loader = lazy(MovieTagActions(this, 0))

    override fun setupViews() {
        binding.contentLayout.layoutTransition.setAnimateParentHierarchy(false)
        (loader.value as PageStateHelper).options().onRetry = ClickDispatcher(this, 6)
        (loader.value as PageStateHelper).showLoading()
        binding.slotView.load("movieCategory")
        binding.recyclerView.layoutManager = FlexboxLayoutManager(requireActivity())
        binding.recyclerView.itemAnimator = null
        // This converts 12 dp to pixels, so at density 3.0 it gives 36 px for both gaps.
        val i = (12f * resources.displayMetrics.density).toInt()
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(i, i))
        binding.recyclerView.adapter = movieAdapter

        binding.refreshLayout.setOnRefreshListener(ActionDispatcher(this, 3))
    }

    /**
     * refresh is ignored, so every call issues the same getAllTags request.
     */
    override fun loadData(refresh: Boolean) {
        val request = ServiceLocator.create(MovieApi::class.java).getAllTags()
        val handle = RequestUtils.subscribe(request, this, MovieTagCallbacks(this, 0))
        handle.onError = MovieTagCallbacks(this, 1)
        handle.onComplete.add(MovieTagActions(this, 1))
    }
}
