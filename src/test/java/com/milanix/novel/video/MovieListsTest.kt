package com.milanix.novel.video

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.fendarel.Router
import com.milanix.novel.testing.AppTesting
import com.milanix.novel.video.ui.detail.MovieDetailActivity
import com.milanix.novel.video.ui.discover.MovieListGeneralActivity
import com.milanix.novel.video.ui.discover.MovieRankingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MovieListsTest {
    @Before
    fun server() {
        AppTesting.server
    }

    private fun layout(list: RecyclerView) {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
    }

    @Test
    fun rankingListsMoviesByRankAndOpensOne() {
        Router.open(RuntimeEnvironment.getApplication(), Uri.parse("movie/ranking?title=热播榜"))
        val ranking = AppTesting.nextStarted("ranking") as MovieRankingActivity
        val list = ranking.findViewById<RecyclerView>(R.id.recycler_view)!!
        AppTesting.waitFor("ranking rows") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(12, list.adapter!!.itemCount)
        assertEquals("热播榜", ranking.viewBinding.titleBar.title)

        layout(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = AppTesting.nextStarted("movie detail")
        assertTrue(detail is MovieDetailActivity)
        assertEquals("101", detail.intent.getStringExtra("movieId"))
    }

    @Test
    fun categoryListFromTheTabPagesOnWithTheNextPageKey() {
        // The movie tab's category tab opens movie/list, which forwards to the general list.
        Router.open(RuntimeEnvironment.getApplication(), Uri.parse("movie/list?categoryId=1&subCategoryId=0&title=动作"))
        val page = AppTesting.nextStarted("movie list") as MovieListGeneralActivity
        val list = page.findViewById<RecyclerView>(R.id.rv_movies)!!
        AppTesting.waitFor("first page") { (list.adapter?.itemCount ?: 0) >= 3 }
        assertEquals("1", page.intent.getStringExtra("useCdn"))
        // Showing the last row asks for page 2, which adds the category's fourth movie, then nothing more.
        layout(list)
        AppTesting.waitFor("end") { (list.adapter as com.paging.PagedAdapter).pageKey == "4" }
        assertEquals(4, list.adapter!!.itemCount)
        val titles = (list.adapter as com.paging.PagedAdapter).items.map { (it as com.milanix.novel.video.data.MovieCommon).title }
        assertEquals(listOf("雨季来信", "归途", "镜中人", "破晓时分"), titles)
    }
}
