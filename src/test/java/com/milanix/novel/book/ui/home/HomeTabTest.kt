/*
 * Tests the novel home tab inside MainActivity: the feed of banners, blocks, reading history and a
 * search tip, and the continue-reading card. It also covers pull to refresh, the offline cache,
 * the home API's paging and the "book/tab" route. startHome goes through SplashActivity to
 * MainActivity and returns the HomeFragment tagged "home". read stores a book and its progress in
 * the local database before the home starts, so the feed and the card have something to show.
 * Before each test, two tracker flags are set back to true.
 */
package com.milanix.novel.book.ui.home

import com.fendarel.Router
import com.http.createService
import com.milanix.novel.network.BookApi
import android.net.Uri
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bookdb.BookDbProvider
import com.database.DatabaseUtil
import com.milanix.book.query.BookDbQuery
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BannerLink
import com.milanix.novel.book.data.BookTip
import com.milanix.novel.book.data.Section
import com.milanix.novel.book.ui.discover.BookCategoryActivity
import com.milanix.novel.book.ui.discover.BookSearchActivity
import com.milanix.novel.book.ui.reader.data.NovelBookDetail
import com.milanix.novel.main.ui.MainActivity
import com.milanix.novel.main.ui.SplashActivity
import com.milanix.novel.testing.AppTesting
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.teltavik.dao.loadBook
import com.teltavik.dao.saveProgress
import com.zenvaren.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class HomeTabTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        AppTesting.server
        // a new start: the continue cards are attached again (the flag lives as long as the process)
        com.app.ActivityTracker.isActive = true
        com.appconfig.ActivityTracker.showContinue = true
    }

    /**
     * Stores the book with 30 chapters, then saves progress with the given chapter title.
     * runBlocking on the IO dispatcher returns only after both writes are done.
     */
    private fun read(bookId: String, name: String, chapter: String) = runBlocking(Dispatchers.IO) {
        val repo = BookDbProvider.get(app).bookRepository()
        loadBook(repo, NovelBookDetail(bookId = bookId, name = name, chapterCount = 30))
        saveProgress(repo, bookId, 2, chapter, 0)
    }

    /** The app started as a person starts it: splash, then the main screen on its first tab, the novel home. */
    private fun startHome(): Pair<MainActivity, HomeFragment> {
        // setup runs the splash through its lifecycle, and the main screen it starts is then taken
        // from AppTesting.nextStarted.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = AppTesting.nextStarted("main") as MainActivity
        return main to main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
    }

    private fun items(home: HomeFragment) = home.homeAdapter.getItems()

    @Test
    fun homeShowsBannerBlocksHistoryTipAndContinueCardAndItsLinksOpenTheirRoutes() {
        read("1003", "雾城旧事", "第3章 雾起")
        val (_, home) = startHome()
        // The history block is the Section with id 0. Waiting for it means waiting until the feed
        // has merged in the database history, not just the server data.
        AppTesting.waitFor("home feed with history") { items(home).any { (it as? Section)?.id == 0 } }
        val items = items(home)
        // The feed order is: the banner with 2 entries, the block "主编力荐", the history, then "人气榜单"
        // and "完本精选", with the search tip last.
        assertEquals(2, (items[0] as BannerLink).data.size)
        assertEquals("主编力荐", (items[1] as Section).header.title)
        // The reading history goes in after the first block; the first book it holds opens the reader.
        val history = items[2] as Section
        assertEquals("最近阅读", history.header.title)
        assertTrue(history.items.any { it.bookId == "1003" })
        assertTrue(history.items[0].uri.startsWith("book/read?bookId="))
        assertEquals(listOf("人气榜单", "完本精选"), items.subList(3, 5).map { (it as Section).header.title })
        assertEquals("book/search", (items.last() as BookTip).uri)

        val view = home.requireView()
        val card = view.findViewById<ContinueReadingView>(R.id.continue_reading)!!
        // The card shows once the home finds a book to continue, here 1003 with the chapter saved
        // by read. Clicking its position area starts the reader for that book.
        AppTesting.waitFor("continue card") { card.visibility == View.VISIBLE }
        assertEquals("第3章 雾起", card.findViewById<TextView>(R.id.txt_continue_book_chapter)!!.text.toString())
        card.findViewById<View>(R.id.ll_pos)!!.performClick()
        assertEquals("1003", shadowOf(app).nextStartedActivity.getStringExtra("bookId"))

        val list = view.findViewById<RecyclerView>(R.id.list)!!
        // A fixed 20000 px height lays out the whole feed, so positions 0 and 1 are bound and
        // their view holders are not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val block = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<LinearLayout>(R.id.lyt_books)!!
        // The first book view in block 1 opens the detail for that block's first item.
        block.getChildAt(0).performClick()
        assertEquals((items[1] as Section).items[0].bookId, shadowOf(app).nextStartedActivity.getStringExtra("bookId"))
        val banner = list.findViewHolderForAdapterPosition(0)!!.itemView as HomeBannerView
        // The banner may be showing either of its two entries when clicked, so either book id is
        // accepted.
        banner.adapter.viewHolder.itemView.performClick()
        assertTrue(shadowOf(app).nextStartedActivity.getStringExtra("bookId") in listOf("1003", "1006"))

        // The search button opens the search screen and the menu button opens the category screen,
        // each through its route.
        view.findViewById<View>(R.id.btn_search)!!.performClick()
        assertTrue(AppTesting.nextStarted("book/search") is BookSearchActivity)
        view.findViewById<View>(R.id.btn_menu)!!.performClick()
        assertTrue(AppTesting.nextStarted("book/category") is BookCategoryActivity)
    }

    @Test
    fun withNoBookReadTheContinueCardStaysHiddenAndItsLoadEnds() {
        // the library's reading history cleared (BookDbQuery 12)
        val repo = BookDbProvider.get(app).bookRepository()
        // The query runs on the database and is awaited here, so the history is empty before the
        // home starts.
        runBlocking { DatabaseUtil.performSuspending(repo.database, false, true, BookDbQuery(repo, 12)) }
        val (main, home) = startHome()
        // The empty load clears showContinue, so waiting for it to turn false waits for that load
        // to finish.
        AppTesting.waitFor("nothing to continue") { !com.appconfig.ActivityTracker.showContinue }
        // the "eventDetachContinue" the empty load posts makes the home load the card again only once
        var posts = 0
        com.event.EventBus.subscribe(main, "eventDetachContinue") { posts++ }
        // Ten rounds of settling with short sleeps give any repeated load time to post again. More
        // than one post would mean each empty load sets off another.
        repeat(10) { AppTesting.settle(); Thread.sleep(50) }
        assertTrue(posts <= 1)
        // With nothing to continue, the card stays hidden.
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.continue_reading)!!.visibility)
    }

    @Test
    fun pullToRefreshReloadsAndWithoutNetworkTheCachedHomeShows() {
        val (_, home) = startHome()
        AppTesting.waitFor("home feed") { items(home).isNotEmpty() }
        val server = AppTesting.server
        val banners = server.data.getValue("bookBanners")
        try {
            // The server's data is changed in place, so the finally block puts both banners back
            // for any later test.
            server.data["bookBanners"] = (banners as List<*>).take(1)
            home.requireView().findViewById<SmartRefreshLayout>(R.id.refresh)!!.autoRefresh()
            AppTesting.waitFor("refreshed feed") {
                // Advancing the looper clock inside the wait lets the refresh's posted delays run;
                // without this, the condition would be checked against a clock that never moves.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                (items(home)[0] as BannerLink).data.size == 1
            }
        } finally {
            server.data["bookBanners"] = banners
        }

        // Offline, the home shows what the last load kept (one banner), not what the server holds now (two).
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // This activity is built directly, without the splash, and its home has to come from the
        // saved feed because the network was removed just above.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val offline = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        AppTesting.waitFor("cached feed") { items(offline).isNotEmpty() }
        assertEquals(1, (items(offline)[0] as BannerLink).data.size)
        assertEquals("主编力荐", (items(offline)[1] as Section).header.title)
    }

    @Test
    fun eachHomePageStartsItsBlocksOneBookLater() {
        val api = createService(BookApi::class.java)
        // homeData is called on the service directly, without any UI. body() is null on a failed
        // response, so the !! fails the test there.
        val first = api.homeData(6, 1).execute().body()!!.blocks[0].items.map { it.bookId }
        val third = api.homeData(6, 3).execute().body()!!.blocks[0].items.map { it.bookId }
        assertEquals(listOf("1001", "1002", "1003"), first.take(3))
        // Page 3 starts two books later than page 1 and moves the skipped books to the end. With
        // 1001, 1002, 1003 first on page 1, page 3 starts at 1003 and ends with 1001, 1002.
        assertEquals(first.drop(2) + first.take(2), third)
    }

    @Test
    fun bookTabRouteShowsTheNovelTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = main.findViewById<TabLayout>(com.milanix.novel.main.R.id.tab_bar)!!
        val movieTab = (0 until bar.tabCount).map { bar.getTabAt(it)!! }.first { it.tag == "movie" }
        // The movie tab is selected first, so the checks below pass only if the route switches
        // away from it.
        movieTab.select()
        Router.open(main, Uri.parse("book/tab"))
        assertTrue(!main.supportFragmentManager.findFragmentByTag("home")!!.isHidden)
        assertTrue(main.supportFragmentManager.findFragmentByTag("movie")!!.isHidden)
        // The route also moves the bottom bar's selection to the tab tagged "home".
        assertEquals("home", bar.getTabAt(bar.selectedTabPosition)!!.tag)
        // Tapping the movie tab again brings it back.
        movieTab.view.performClick()
        assertTrue(!main.supportFragmentManager.findFragmentByTag("movie")!!.isHidden)
    }
}
