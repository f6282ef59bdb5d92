/*
 * Tests of the comic list screens, which load their comics from the test server a page at a time.
 * open routes from a running activity and takes the screen that route started, and allTitles keeps
 * laying out the list until the screen's comics reach an expected count, then returns their titles
 * in order. The first test walks the block, author, tag and general lists, checking the extras the
 * routes pass, and opens a detail from a row. The second test changes the shown list through a
 * category chip and a ranking order.
 */
package com.milanix.novel.comic

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.fendarel.Router
import com.milanix.novel.comic.R
import com.milanix.novel.comic.ui.detail.ComicDetailActivity
import com.milanix.novel.comic.ui.discover.ComicCategoryActivity
import com.milanix.novel.comic.ui.discover.ComicListAuthorActivity
import com.milanix.novel.comic.ui.discover.ComicListBlockActivity
import com.milanix.novel.comic.ui.discover.ComicListCategoryActivity
import com.milanix.novel.comic.ui.discover.ComicListGeneralActivity
import com.milanix.novel.comic.ui.discover.ComicListScreen
import com.milanix.novel.comic.ui.discover.ComicRankingActivity
import com.milanix.novel.testing.AppTesting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class ComicListsTest {
    /**
     * A 1080-wide, at most 4000-tall layout, so the rows currently held are bound.
     */
    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
    }

    /** Shows the rows until the last page is in, and the titles. */
    private fun allTitles(screen: ComicListScreen, count: Int): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.rv_comics)!!
        // Layout runs inside every poll: binding the last row asks for the next page, so a list
        // spread over several pages fills in over several polls, and the wait ends only on the
        // exact count.
        AppTesting.waitFor("all pages") { layout(list); screen.comics.size == count }
        return screen.comics.map { it.title }
    }

    /**
     * The route is opened from main, and the started activity is cast to the shared list screen
     * type.
     */
    private fun open(route: String, main: android.app.Activity): ComicListScreen {
        Router.open(main, Uri.parse(route))
        return AppTesting.nextStarted(route) as ComicListScreen
    }

    @Test
    fun listLinksOpenTheScreenOfTheirPageWhichPagesToTheEnd() {
        val main = ComicTesting.startApp()
        val block = open("comic/list?page=block&blockId=b1&title=热门推荐", main) as ComicListBlockActivity
        assertEquals("热门推荐", block.findViewById<Toolbar>(R.id.toolbar)!!.title)
        // The block list gets useCdn "1"; the tag list further down gets none.
        assertEquals("1", block.intent.getStringExtra("useCdn"))
        // Two a page: showing the last row loads the next page; at the end it asks for nothing more.
        assertEquals(listOf("星海漫游", "山城食堂", "剑与少女"), allTitles(block, 3))
        // Once the last page is in, another layout with the last row bound and a wait leave the
        // size at 3, showing no load past the end.
        layout(block.findViewById(R.id.rv_comics)!!)
        AppTesting.waitFor("idle") { true }
        assertEquals(3, block.comics.size)

        val author = open("comic/list?page=authorComics&author=青木", main) as ComicListAuthorActivity
        assertEquals(listOf("星海漫游", "星光便利店", "星际快递"), allTitles(author, 3))
        val tag = open("comic/listForLogic?page=tag&tagId=3", main) as ComicListCategoryActivity
        assertNull(tag.intent.getStringExtra("useCdn"))
        assertEquals(listOf("山城食堂", "星光便利店"), allTitles(tag, 2))
        val general = open("comic/list", main) as ComicListGeneralActivity
        // Only the count of the general list is checked, not its titles.
        assertEquals(5, allTitles(general, 5).size)

        // A tap on the first row must start the comic detail screen.
        general.findViewById<RecyclerView>(R.id.rv_comics)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AppTesting.nextStarted("comic detail") is ComicDetailActivity)
    }

    @Test
    fun categoryAndRankingChipsChooseTheList() {
        val category = ComicTesting.open("comic/category?categoryId=2") as ComicCategoryActivity
        // Chips load asynchronously; category 2 has two.
        AppTesting.waitFor("categories") { category.chips.size == 2 }
        assertEquals(listOf("山城食堂", "星光便利店"), allTitles(category, 2))
        val chips = category.findViewById<RecyclerView>(R.id.rv_chips)!!
        layout(chips)
        // Choosing the first chip replaces the list, here with three other comics.
        chips.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf("星海漫游", "剑与少女", "星际快递"), allTitles(category, 3))

        val ranking = ComicTesting.open("comic/ranking") as ComicRankingActivity
        assertEquals(listOf("星海漫游", "剑与少女", "山城食堂", "星光便利店", "星际快递"), allTitles(ranking, 5))
        // Choosing the "new" order reloads the list; the wait ends when the newest comic comes
        // first.
        ranking.choose("new")
        AppTesting.waitFor("newest first") { ranking.comics.firstOrNull()?.title == "星际快递" }
    }
}
