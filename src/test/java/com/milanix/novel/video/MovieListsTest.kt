/*
 * Checks the movie list screens reached through Router deep links: ranking, category, tag, author
 * and block lists, plus the category screen's tag page. Each test opens a route, takes the started
 * activity from AppTesting.nextStarted, and waits for the adapter to fill from the test server's
 * data. Laying out a list creates its view holders for clicks, and it also lets the last visible
 * row ask for the next page. For that reason several tests check MultiTypeAdapter.pageKey and item
 * counts after layout. Tests that change server data put it back in finally.
 */
package com.milanix.novel.video

import com.milanix.novel.video.ui.discover.MovieListBlockActivity
import com.milanix.novel.video.ui.discover.MovieListAuthorActivity
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.fendarel.Router
import com.milanix.novel.testing.AppTesting
import com.milanix.novel.video.ui.detail.MovieDetailActivity
import com.milanix.novel.video.ui.discover.MovieListGeneralActivity
import com.milanix.novel.video.ui.discover.MovieRankingActivity
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.video.data.MovieCommon
import com.milanix.novel.video.ui.discover.MovieCategoryActivity
import com.milanix.novel.video.ui.discover.MovieListCategoryActivity
import com.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.talrolio.MovieTagFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class MovieListsTest {
    @Before
    fun server() {
        // Read only for its side effect before each test.
        AppTesting.server
    }

    private fun layout(list: RecyclerView) {
        // Measuring with a 0 spec leaves the size unconstrained; the 1000x4000 px layout then
        // makes holders for every row these tests click or read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
    }

    @Test
    fun rankingListsMoviesByRankAndOpensOne() {
        Router.open(RuntimeEnvironment.getApplication(), Uri.parse("movie/ranking?title=热播榜"))
        val ranking = AppTesting.nextStarted("ranking") as MovieRankingActivity
        val list = ranking.findViewById<RecyclerView>(R.id.recycler_view)!!
        AppTesting.waitFor("ranking rows") { (list.adapter?.itemCount ?: 0) > 0 }
        // The adapter holds exactly 12 rows for this ranking.
        assertEquals(12, list.adapter!!.itemCount)
        assertEquals("热播榜", ranking.viewBinding.titleBar.title)

        layout(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = AppTesting.nextStarted("movie detail")
        assertTrue(detail is MovieDetailActivity)
        // The first row carries movie 101 to the detail screen as the movieId extra.
        assertEquals("101", detail.intent.getStringExtra("movieId"))
    }

    @Test
    fun categoryListFromTheTabPagesOnWithTheNextPageKey() {
        // The movie tab's category tab opens movie/list, which forwards to the general list.
        Router.open(RuntimeEnvironment.getApplication(), Uri.parse("movie/list?categoryId=1&subCategoryId=0&title=动作"))
        val page = AppTesting.nextStarted("movie list") as MovieListGeneralActivity
        val list = page.findViewById<RecyclerView>(R.id.rv_movies)!!
        AppTesting.waitFor("first page") { (list.adapter?.itemCount ?: 0) >= 3 }
        // The forward to the general list adds useCdn=1 to the intent.
        assertEquals("1", page.intent.getStringExtra("useCdn"))
        // Showing the last row asks for page 2, which adds the category's fourth movie, then nothing more (sort 0: newest first).
        layout(list)
        // pageKey "4" is the key after page 2 has added the fourth movie, so waiting for it covers
        // the second request.
        AppTesting.waitFor("end") { (list.adapter as MultiTypeAdapter).pageKey == "4" }
        assertEquals(4, list.adapter!!.itemCount)
        val titles = (list.adapter as MultiTypeAdapter).items.map { (it as com.milanix.novel.video.data.MovieCommon).title }
        assertEquals(listOf("破晓时分", "镜中人", "归途", "雨季来信"), titles)
    }

    /** The titles the rows of [list] show. */
    private fun shownTitles(list: RecyclerView): List<String> {
        layout(list)
        // Fails with a null pointer if a row falls outside the laid-out area, since such a row has
        // no holder.
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.movie_title)!!.text.toString()
        }
    }

    @Test
    fun rankingShowsTheTypeStatusAndLengthItIsOpenedWith() {
        // Newest first, free and long (95 minutes or more) only.
        Router.open(RuntimeEnvironment.getApplication(), Uri.parse("movie/ranking?rankType=2&status=1&length=2"))
        val list = AppTesting.nextStarted("ranking").findViewById<RecyclerView>(R.id.recycler_view)!!
        AppTesting.waitFor("ranking rows") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("破晓时分", "镜中人", "白日焰火", "午夜列车"), shownTitles(list))
    }

    @Test
    fun categoryListShowsTheMoviesByTheSortItIsOpenedWith() {
        // Each sort opens its own list activity, and nextStarted returns the newest one, so each
        // pass reads its own list.
        for ((sort, titles) in listOf("1" to listOf("雨季来信", "破晓时分", "镜中人"), "2" to listOf("雨季来信", "归途", "镜中人"))) {
            Router.open(RuntimeEnvironment.getApplication(), Uri.parse("movie/list/category?categoryId=1&sort=$sort&title=动作"))
            val list = AppTesting.nextStarted("category list").findViewById<RecyclerView>(R.id.rv_movies)!!
            AppTesting.waitFor("first page") { (list.adapter?.itemCount ?: 0) >= 3 }
            // Only the first three rows are compared, as a further page may have added more.
            assertEquals(titles, shownTitles(list).take(3))
        }
    }

    @Test
    fun tagPageRefreshesAndOpensTheTagListWhoseFilterChipReloads() {
        Router.open(RuntimeEnvironment.getApplication(), Uri.parse("movie/category"))
        val category = AppTesting.nextStarted("movie category") as MovieCategoryActivity
        category.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        AppTesting.waitFor("tag page") { category.supportFragmentManager.fragments.any { it is MovieTagFragment && it.isResumed } }
        val tags = category.supportFragmentManager.fragments.first { it is MovieTagFragment } as MovieTagFragment
        // The server holds four tags before the one added below.
        AppTesting.waitFor("tags") { tags.movieAdapter.itemCount == 4 }

        // Pulling the page down loads the tags again.
        @Suppress("UNCHECKED_CAST")
        val serverTags = AppTesting.server.data["movieTags"] as MutableList<Any>
        serverTags.add(mapOf("id" to "5", "name" to "冷门", "linkUrl" to "movie/list?page=tag&tagId=5"))
        try {
            // The pull's end: the listener the page set on its refresh layout.
            val layout = tags.binding.refreshLayout
            // Reads SmartRefreshLayout's private mRefreshListener by reflection, so the page's own
            // refresh code runs without a pull gesture; a renamed field would make
            // getDeclaredField throw.
            val field = SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }
            (field.get(layout) as OnRefreshListener).onRefresh(layout)
            AppTesting.waitFor("refreshed") { tags.movieAdapter.itemCount == 5 }
        } finally {
            // Removes the tag added above, so the chips below and other tests see four tags again.
            serverTags.removeAt(serverTags.size - 1)
        }

        // A tag opens its list (movie/list forwards tag pages to the category list).
        layout(tags.binding.recyclerView)
        tags.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val list = AppTesting.nextStarted("tag list") as MovieListCategoryActivity
        val movies = list.findViewById<RecyclerView>(R.id.rv_movies)!!
        val adapter = movies.adapter as MultiTypeAdapter
        fun titles() = adapter.items.map { (it as MovieCommon).title }
        AppTesting.waitFor("first page") { adapter.itemCount == 3 }
        assertEquals(listOf("破晓时分", "白日焰火", "山海奇谭"), titles())
        // Its last row asks for page 2 (empty: the tag has three movies), and the key moves on.
        layout(movies)
        // The empty page 2 still moves pageKey on to "3" and adds no rows.
        AppTesting.waitFor("page 2") { adapter.pageKey == "3" }
        assertEquals(3, adapter.itemCount)
        // The condition text joins the tag and the sort with a dot.
        assertEquals("热门.最新", list.findViewById<TextView>(R.id.tv_condition)!!.text.toString())

        // The filter panel's chips are the tags; another one reloads the list from its first page.
        list.findViewById<View>(R.id.btn_filter)!!.performClick()
        val chips = list.findViewById<RecyclerView>(R.id.rv_tag)!!
        // There are four chips because the extra tag was removed again above.
        AppTesting.waitFor("chips") { (chips.adapter?.itemCount ?: 0) == 4 }
        layout(chips)
        // Chip 1 is another tag, whose movies replace the list from its first page.
        chips.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppTesting.waitFor("reloaded") { titles() == listOf("镜中人", "午夜列车", "星河远航") }
    }

    @Test
    fun tagPageRetryAfterAFailedLoadShowsTheTags() {
        val serverTags = AppTesting.server.data["movieTags"]
        // A string in place of the tag list makes the load fail.
        AppTesting.server.data["movieTags"] = "broken"
        try {
            Router.open(RuntimeEnvironment.getApplication(), Uri.parse("movie/category"))
            val category = AppTesting.nextStarted("movie category") as MovieCategoryActivity
            category.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
            AppTesting.waitFor("tag page") { category.supportFragmentManager.fragments.any { it is MovieTagFragment && it.isResumed } }
            val tags = category.supportFragmentManager.fragments.first { it is MovieTagFragment } as MovieTagFragment
            val error = tags.requireView().findViewById<View>(R.id.layout_error)!!
            AppTesting.waitFor("error state") { error.visibility == View.VISIBLE }
            // The data is put back before retry so the second load succeeds; finally restores it
            // again if any step fails.
            AppTesting.server.data["movieTags"] = serverTags!!
            error.findViewById<View>(R.id.btn_retry)!!.performClick()
            AppTesting.waitFor("tags") { tags.movieAdapter.itemCount == 4 }
            assertEquals(View.GONE, error.visibility)
        } finally {
            AppTesting.server.data["movieTags"] = serverTags!!
        }
    }

    @Test
    fun authorListPagesTheAuthorsMoviesByTheServersCursor() {
        Router.open(RuntimeEnvironment.getApplication(), Uri.parse("movie/list?page=authorBooks&authorId=601&title=陈默"))
        val page = AppTesting.nextStarted("author list") as MovieListAuthorActivity
        val list = page.findViewById<RecyclerView>(R.id.rv_movies)!!
        val adapter = list.adapter as MultiTypeAdapter
        // The server sends six a page: the last row shown asks for the page after cursor 6, the seventh movie and the end ("").
        layout(list)
        // An empty pageKey marks the end, and 7 rows are the six from the first page plus one.
        AppTesting.waitFor("both pages") { adapter.itemCount == 7 && adapter.pageKey == "" }
        assertEquals("陈默", page.binding.titleBar.title)
        // Index 6 is the single movie of the second page.
        assertEquals("白日焰火", (adapter.items[6] as MovieCommon).title)
    }

    @Test
    fun blockListShowsTheBlocksMoviesOfTheCategoryAndOneOpensItsDetail() {
        Router.open(RuntimeEnvironment.getApplication(), Uri.parse("movie/list?page=block&blockId=20001&categoryId=1&title=热播推荐"))
        val page = AppTesting.nextStarted("block list") as MovieListBlockActivity
        val list = page.findViewById<RecyclerView>(R.id.rv_movies)!!
        val adapter = list.adapter as MultiTypeAdapter
        AppTesting.waitFor("movies") { adapter.itemCount == 4 }
        // The block's four movies come back in this order.
        assertEquals(listOf("雨季来信", "归途", "镜中人", "破晓时分"), adapter.items.map { (it as MovieCommon).title })
        layout(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first row opens movie 103.
        assertEquals("103", AppTesting.nextStarted("movie detail").intent.getStringExtra("movieId"))
    }
}
