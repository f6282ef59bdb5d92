/*
 * Builds the movie tab: onViewCreated wires the banner and block lists to their adapters and the
 * search and rank buttons to routes, then calls load. load sends two requests tied to the view's
 * lifecycle: the home feed refills the banners (a plain list that the anonymous banner adapter
 * reads) and the block rows, and the categories rebuild the tab strip. Taps on banners, rows,
 * buttons and category tabs all go through open, which hands a route string to Router. The state
 * text is both the error or empty label and, when tapped, the retry button.
 */
package com.videotab

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.api.ApiFactory
import com.common.marketing.base.ItemInfo
import com.fendarel.Router
import com.google.android.material.tabs.TabLayout
import com.ixsavo.api.MovieApi
import com.milanix.novel.video.R
import com.milanix.novel.video.data.Movie1
import com.milanix.novel.video.data.Movie2
import com.milanix.novel.video.data.Movie3
import com.milanix.novel.video.data.Movie4
import com.milanix.novel.video.data.Movie5
import com.milanix.novel.video.data.Movie6
import com.milanix.novel.video.data.Movie7
import com.milanix.novel.video.data.MovieCategory
import com.milanix.novel.video.data.MovieHomeData
import com.milanix.novel.video.data.MovieListItem
import com.request.RequestUtils

/**
 * The movie tab: category tabs ("推荐" first, then the server's categories, each opening its list), the home
 * feed's banner and its blocks. A movie opens `movie/detail`.
 */
class MovieFragment : Fragment() {
    private lateinit var tabs: TabLayout
    private lateinit var state: TextView
    private val banners = ArrayList<ItemInfo>()
    /**
     * Reads banners directly, so whoever changes that list must call notifyDataSetChanged, as
     * showHome does.
     */
    private val bannerAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ImageView(parent.context).apply {
                // Each banner is as wide as the list, so one fills the strip. Before layout the
                // parent's width can be 0, and it is raised to 1.
                layoutParams = ViewGroup.LayoutParams(parent.width.coerceAtLeast(1), ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundResource(R.drawable.movie_placeholder)
            }) {}

        override fun getItemCount() = banners.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = banners[position]
            (holder.itemView as ImageView).load(item.imageStatic().imageUrl())
            holder.itemView.setOnClickListener { open(item.url) }
        }
    }
    /**
     * The row's id goes into the detail route: a row with id "42" opens "movie/detail?movieId=42".
     */
    val blockAdapter = MovieRowAdapter { open("movie/detail?movieId=${it.id}") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_movie, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These lateinit views must be set before load runs, because load touches state and
        // showTabs touches tabs.
        tabs = view.findViewById<TabLayout>(R.id.movie_tabs)!!
        state = view.findViewById<TextView>(R.id.movie_state)!!
        view.findViewById<RecyclerView>(R.id.movie_banner)!!.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = bannerAdapter
        }
        view.findViewById<RecyclerView>(R.id.movie_blocks)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = blockAdapter
        }
        view.findViewById<View>(R.id.movie_btn_search)!!.setOnClickListener { open("movie/search") }
        view.findViewById<View>(R.id.movie_btn_rank)!!.setOnClickListener { open("movie/ranking") }
        // Tapping the error or empty label reloads both the home feed and the categories.
        state.setOnClickListener { load() }
        load()
    }

    private fun open(route: String) {
        Router.open(requireContext(), Uri.parse(route))
    }

    fun load() {
        // The label is hidden before each load and shown again only by a failed home request or an
        // empty home.
        state.visibility = View.GONE
        val api = ApiFactory.create(MovieApi::class.java)
        // onError is set on the object launch returns. A failed home request shows the failure
        // text, and the label stays tappable to retry.
        RequestUtils.launch(api.getMovieHome(), viewLifecycleOwner) { showHome(it) }.onError = {
            state.setText(R.string.movie_load_failed)
            state.visibility = View.VISIBLE
        }
        // A missing category list becomes empty, which leaves only the "推荐" tab.
        RequestUtils.launch(api.getAllCategories(), viewLifecycleOwner) { showTabs(it.data.orEmpty()) }
    }

    private fun showTabs(categories: List<MovieCategory>) {
        // The old listener goes before the tabs are rebuilt. Adding the first tab selects it, and
        // a listener still attached would react to that. Clearing also stops listeners from piling
        // up on each reload.
        tabs.clearOnTabSelectedListeners()
        tabs.removeAllTabs()
        tabs.addTab(tabs.newTab().setText(R.string.movie_tab_recommend))
        categories.forEach { tabs.addTab(tabs.newTab().setText(it.name).setTag(it)) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only the "推荐" tab has no tag, so selecting it opens nothing.
                val category = tab.tag as? MovieCategory ?: return
                // The category name is URL-encoded so characters such as spaces or "&" cannot
                // break the query.
                open("movie/list?categoryId=${category.id}&subCategoryId=0&title=${Uri.encode(category.name)}")
                // Selection goes back to "推荐" at once, so a category tab acts as a button.
                // Selecting tab 0 returns early at the tag check.
                tabs.getTabAt(0)?.select()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Tapping the tab that is already selected opens its list too.
            override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
        })
    }

    private fun showHome(home: MovieHomeData) {
        banners.clear()
        banners.addAll(home.banners?.items.orEmpty())
        bannerAdapter.notifyDataSetChanged()
        // reset=true replaces every row. Blocks of any type that row does not know are dropped, so
        // there can be fewer rows than blocks.
        blockAdapter.submit(home.blocks.mapNotNull { row(it) }, true)
        // The empty text depends on the blocks the server sent, not on how many rows were mapped.
        if (home.blocks.isEmpty()) {
            state.setText(R.string.movie_empty)
            state.visibility = View.VISIBLE
        }
    }

    /**
     * Each known type becomes a MovieRow whose info is duration, then play count: "12:30" and
     * "1.2k" give "12:30 · 1.2k". Movie5 shows its duration alone, and any other type gives null.
     */
    private fun row(item: MovieListItem): MovieRow? = when (item) {
        is Movie1 -> MovieRow(item.id, item.title, "${item.durationText} · ${item.playCountText}", item.lockStatusText, item.imageStatic)
        is Movie2 -> MovieRow(item.id, item.title, "${item.durationText} · ${item.playCountText}", item.lockStatusText, item.imageStatic)
        is Movie3 -> MovieRow(item.id, item.title, "${item.getDurationText()} · ${item.getPlayCountText()}", item.getLockStatusText(), item.imageStatic)
        is Movie4 -> MovieRow(item.id, item.title, "${item.durationText} · ${item.playCountText}", item.lockStatusText, item.imageStatic)
        is Movie5 -> MovieRow(item.id, item.title, item.durationText, item.lockStatusText, item.imageStatic)
        is Movie6 -> MovieRow(item.id, item.title, "${item.durationText} · ${item.playCountText}", item.lockStatusText, item.imageStatic)
        is Movie7 -> MovieRow(item.id, item.title, "${item.durationText} · ${item.playCountText}", item.lockStatusText, item.imageStatic)
        else -> null
    }
}
