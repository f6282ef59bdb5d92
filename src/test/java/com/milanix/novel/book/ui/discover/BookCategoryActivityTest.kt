/*
 * Drives the category screen through the router and checks its two pager tabs, categories and
 * tags. Each test opens a route and takes the started activity from AppTesting.nextStarted. It
 * then waits for a tab's fragment and its list to fill, clicks a row and checks the book-list
 * activity that the click starts. page returns a filled list, and open clicks a row of a list
 * obtained that way.
 */
package com.milanix.novel.book.ui.discover

import android.net.Uri
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.adapter.BindingAdapter
import com.fendarel.Router
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCommon
import com.milanix.novel.testing.AppTesting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class BookCategoryActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The value read here is discarded; only the access matters, and it happens before any screen
     * is opened.
     */
    @Before
    fun server() {
        AppTesting.server
    }

    private fun page(screen: BookCategoryActivity, position: Int): RecyclerView {
        var page: Fragment? = null
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default is the position, so page 1 is "f1". The wait ends once that fragment exists and
        // has a view.
        AppTesting.waitFor("page $position") { page = screen.supportFragmentManager.findFragmentByTag("f$position"); page?.view != null }
        val list = page!!.requireView().findViewById<RecyclerView>(R.id.list)!!
        // A page can have a view while its adapter is still empty, so this second wait holds until
        // at least one row is there.
        AppTesting.waitFor("names of page $position") { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    private fun open(list: RecyclerView, index: Int) {
        // A zero measure spec followed by a 1080 by 4000 layout lets the list bind rows. Without a
        // layout, findViewHolderForAdapterPosition returns null and the non-null assertion fails.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    /**
     * Each adapter item is cast to BookCommon, so any other item type makes the cast throw.
     */
    private fun books(screen: BookListCategoryActivity) =
        (screen.findViewById<RecyclerView>(R.id.recycler)!!.adapter as BindingAdapter).getData().map { it as BookCommon }

    @Test
    fun allCategoriesTabListsTheServersCategoriesAndOneOpensItsBooks() {
        Router.open(app, Uri.parse("book/category"))
        val screen = AppTesting.nextStarted("book/category") as BookCategoryActivity
        assertEquals(0, screen.findViewById<ViewPager2>(R.id.pager)!!.currentItem)
        val categories = page(screen, 0)
        // The first tab holds one row for each entry in the server's bookCategories list.
        assertEquals((AppTesting.server.data.getValue("bookCategories") as List<*>).size, categories.adapter!!.itemCount)
        open(categories, 0)
        val list = AppTesting.nextStarted("book/list/category") as BookListCategoryActivity
        AppTesting.waitFor("category books") { books(list).isNotEmpty() }
        // Row 0 opens the "玄幻" category, so the new screen is titled with it and every book it
        // lists carries that category name.
        assertEquals("玄幻", list.findViewById<Toolbar>(R.id.toolbar)!!.title.toString())
        assertTrue(books(list).all { it.categoryName == "玄幻" })
    }

    @Test
    fun tagExtraOpensOnTheTagsTabAndATagOpensItsBooks() {
        Router.open(app, Uri.parse("book/category?tab=tag"))
        val screen = AppTesting.nextStarted("book/category") as BookCategoryActivity
        val pager = screen.findViewById<ViewPager2>(R.id.pager)!!
        // The tab=tag query moves the pager to position 1, and the wait allows that move to land
        // after the activity starts.
        AppTesting.waitFor("tags tab") { pager.currentItem == 1 }
        assertEquals("小说标签", screen.findViewById<Toolbar>(R.id.toolbar)!!.title.toString())
        val tags = page(screen, 1)
        assertEquals(4, tags.adapter!!.itemCount)
        open(tags, 0)
        val list = AppTesting.nextStarted("book/list/category") as BookListCategoryActivity
        AppTesting.waitFor("tag books") { books(list).isNotEmpty() }
        // Opening tag 0 lists exactly 10 books.
        assertEquals(10, books(list).size)
    }

    @Test
    fun switchingTabsRetitlesTheBarAndTheBackArrowCloses() {
        Router.open(app, Uri.parse("book/category"))
        val screen = AppTesting.nextStarted("book/category") as BookCategoryActivity
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)!!
        val tabs = screen.findViewById<TabLayout>(R.id.tabs)!!
        tabs.getTabAt(1)!!.select()
        assertEquals(screen.getString(R.string.common_tab_tag_book), toolbar.title.toString())
        tabs.getTabAt(0)!!.select()
        assertEquals(screen.getString(R.string.common_tab_category_book), toolbar.title.toString())
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // The first ImageButton child found above is the toolbar's navigation button, and clicking
        // it must finish the screen.
        assertTrue(screen.isFinishing)
    }
}
