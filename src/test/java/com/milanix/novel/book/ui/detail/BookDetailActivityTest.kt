/*
 * Drives the book detail, chapter list and comment screens under Robolectric through app routes,
 * against AppTesting's server data and the device's local book library. Each test opens a route
 * with Router, takes the activity it started from AppTesting, and polls with waitFor until the
 * screen's data has arrived. Server comments are reset before every test, but the local library is
 * not, so tests that change shelf state put it back themselves. The comment helpers switch the
 * pager to the comments page and lay the list out by hand so rows exist as children. Dialog
 * helpers type into and confirm whichever AlertDialog was shown last, so they must run right after
 * the tap that opens it.
 */
package com.milanix.novel.book.ui.detail

import android.app.Activity
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bookdb.BookDbProvider
import com.fendarel.RouteTable
import com.fendarel.Router
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.comment.CommentItemView
import com.milanix.novel.book.ui.comment.CommentReplySubView
import com.milanix.novel.book.ui.reader.data.NovelBookLibrary
import com.milanix.novel.testing.AppTesting
import com.teltavik.dao.readRecord
import com.teltavik.dao.saveProgress
import com.teltavik.dao.setFavor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class BookDetailActivityTest {
    /**
     * The Application serves as the context for Router.open and as the object whose shadow records
     * started intents.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Each test starts from the sample comments (other tests post, reply and like on the same books). */
    @Before
    fun server() {
        AppTesting.resetData("bookdetail")
    }

    /**
     * Asserting Router.open's result makes an unknown route fail here instead of as a timeout in
     * nextStarted.
     */
    private fun open(route: String): Activity {
        assertTrue(Router.open(app, Uri.parse(route)))
        return AppTesting.nextStarted(route)
    }

    /**
     * A non-empty toolbar title is what the tests take as the detail having loaded.
     */
    private fun openDetail(bookId: String): Activity {
        val detail = open("book/detail?bookId=$bookId")
        AppTesting.waitFor("detail") { detail.findViewById<Toolbar>(R.id.toolbar)!!.title?.isNotEmpty() == true }
        return detail
    }

    /**
     * Counts straight from the server data, so the expected tab title follows whatever earlier
     * steps posted or deleted.
     */
    private fun serverCount(bookId: String) =
        (AppTesting.server.data["bookComments"] as List<*>).count { (it as Map<*, *>)["bookId"] == bookId }

    /**
     * Tab 1 is the comments tab, whose title carries the comment count in parentheses.
     */
    private fun commentTab(detail: Activity) = detail.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.text.toString()

    /** The comments page, shown, with its first page in. */
    private fun comments(detail: Activity): RecyclerView {
        // The comments page's views exist only after the pager shows page 1, so rvComments is
        // looked up again on every poll.
        detail.findViewById<ViewPager2>(R.id.pager)!!.currentItem = 1
        var list: RecyclerView? = null
        AppTesting.waitFor("comments") {
            list = detail.findViewById(R.id.rvComments)
            (list?.adapter?.itemCount ?: 0) > 0 && rows(list!!).isNotEmpty()
        }
        return list!!
    }

    private fun rows(list: RecyclerView): List<CommentItemView> {
        // At 100,000 px tall the list lays out every loaded row that fits, so childCount covers
        // them all; laying out the last row can also start a next-page load.
        layout(list, 100_000)
        return (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<CommentItemView>()
    }

    /**
     * Measures with exact specs and lays out by hand, so the list has children to read without
     * waiting for a frame; the width stays 1080 px.
     */
    private fun layout(list: RecyclerView, height: Int) {
        val exactly = android.view.View.MeasureSpec.EXACTLY
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(height, exactly))
        list.layout(0, 0, 1080, height)
    }

    /** Types [text] into the open input dialog and sends it. */
    private fun send(text: String) {
        // The dialog must already be open, e.g. after tapping the comment box, a reply or an
        // avatar.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Tries android.R.id.edit first, then searches the dialog's view tree for the first
        // EditText.
        val input = dialog.findViewById<android.widget.EditText>(android.R.id.edit) ?: findEdit(dialog.window!!.decorView)
        input.setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * A leaf that is not an EditText fails the ViewGroup cast; runCatching turns that into null so
     * the next child is tried, and firstNotNullOf throws if no child holds one.
     */
    private fun findEdit(v: android.view.View): android.widget.EditText =
        v as? android.widget.EditText ?: (v as android.view.ViewGroup).let { g ->
            (0 until g.childCount).firstNotNullOf { runCatching { findEdit(g.getChildAt(it)) }.getOrNull() }
        }

    /**
     * Presses the positive button of the latest dialog; the delete test uses it to answer the
     * confirmations.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun detailRouteShowsTheServersDetailAndCommentCountInTabTitle() {
        val detail = openDetail("1001")
        assertEquals("青云剑歌", detail.findViewById<Toolbar>(R.id.toolbar)!!.title)
        assertEquals("9.2", detail.findViewById<TextView>(R.id.txtScore)!!.text.toString())
        assertEquals("作者：江小舟", detail.findViewById<TextView>(R.id.txtAuthor)!!.text.toString())
        assertEquals("目录 · 共3章", detail.findViewById<TextView>(R.id.btnChapters)!!.text.toString())
        // The count is awaited, since it can arrive after the title does.
        AppTesting.waitFor("comment count") { commentTab(detail) == "评论(${serverCount("1001")})" }
        assertEquals("小说", detail.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(0)!!.text.toString())

        // the intro expands on a tap
        val intro = detail.findViewById<com.widget.ExpandableTextView>(R.id.expandable)!!
        intro.performClick()
        // The intro's expanded state and the selected state of the expand button change together.
        assertTrue(intro.isExpanded && detail.findViewById<TextView>(R.id.btnExpand)!!.isSelected)

        // the chapters button opens the chapter list of this book
        detail.findViewById<TextView>(R.id.btnChapters)!!.performClick()
        val chapters = AppTesting.nextStarted("chapters")
        assertTrue(chapters is BookChaptersActivity)
        assertEquals("1001", chapters.intent.getStringExtra("bookId"))
    }

    @Test
    fun aBookShelvedFromItsReaderShowsOnTheShelfInTheDetailBelow() {
        // the device's library outlives a test: the book starts off the shelf and is left so
        fun offTheShelf() = runBlocking { setFavor(BookDbProvider.get(app).bookRepository(), NovelBookLibrary(bookId = "1002"), false) }
        offTheShelf()
        assertTrue(Router.open(app, Uri.parse("book/detail?bookId=1002")))
        // Takes the controller, not just the activity, so the test can drive the detail's
        // lifecycle while the reader covers it.
        val below = AppTesting.nextController("detail")
        val favor = below.get().findViewById<TextView>(R.id.btnFavor)!!
        AppTesting.waitFor("off the shelf") { favor.text.toString() == "加入书架" }
        below.get().findViewById<TextView>(R.id.btnStart)!!.performClick()
        val reader = AppTesting.nextStarted("reader") as com.milanix.novel.book.ui.read.BookReadActivity
        // Pauses and stops the detail as if the reader covered it; the restart below then replays
        // a return to it.
        below.pause().stop()
        // A page number with "/" in it shows that the reader has laid out its first page.
        AppTesting.waitFor("first page") { reader.binding.readView.pageNumberView.text.contains("/") }
        reader.binding.bottomMenu.show()
        reader.binding.bottomMenu.findViewById<TextView>(R.id.btn_favor)!!.performClick()
        reader.onBackPressed()
        assertTrue(reader.isFinishing)
        // Back on top, the detail must show the shelf change made in the reader.
        below.restart().start().resume()
        AppTesting.waitFor("on the shelf") { favor.text.toString() == "已在书架" }
        offTheShelf()
    }

    @Test
    fun favouriteAddsAndRemovesTheBookInTheLocalLibrary() {
        val detail = openDetail("1003")
        val favor = detail.findViewById<TextView>(R.id.btnFavor)!!
        val dao = BookDbProvider.get(app).bookRepository()
        fun stored() = runBlocking { readRecord(dao, "1003")?.isFavor }
        AppTesting.waitFor("favour state") { favor.text.toString() == "加入书架" }
        favor.performClick()
        AppTesting.waitFor("added") { favor.text.toString() == "已在书架" }
        assertEquals(true, stored())
        // Advances the main looper two seconds, so the second tap comes two seconds after the
        // first on its clock.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        favor.performClick()
        AppTesting.waitFor("removed") { favor.text.toString() == "加入书架" }
        assertEquals(false, stored())
    }

    @Test
    fun startReadingOpensTheReaderAtTheSavedChapter() {
        // Registers a plain Activity under "book/read" when no route exists, so the start is
        // checked through the intent's extras.
        if (RouteTable.find("book/read") == null) RouteTable.register(Activity::class.java, arrayOf("book/read"), 0)
        val dao = BookDbProvider.get(app).bookRepository()
        runBlocking {
            setFavor(dao, NovelBookLibrary(bookId = "1004", name = "长河落日"), false)
            // Saves progress at chapter index 7 (the chapter titled 8), so the reader must be
            // asked for index "7", not 0.
            saveProgress(dao, "1004", 7, "第8章", 0)
        }
        val detail = openDetail("1004")
        detail.findViewById<TextView>(R.id.btnStart)!!.performClick()
        var read: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so read keeps the first one found.
        AppTesting.waitFor("reader") { read = shadowOf(app).nextStartedActivity; read != null }
        assertEquals("1004", read!!.getStringExtra("bookId"))
        assertEquals("7", read!!.getStringExtra("chapterIndex"))
    }

    @Test
    fun unknownBookShowsTheErrorState() {
        val detail = open("book/detail?bookId=9999")
        // The error view is found by position: the second child of the content view, whose second
        // child must be a visible TextView with the retry text.
        AppTesting.waitFor("error") {
            (detail.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(1) as? android.view.ViewGroup)
                ?.getChildAt(1)?.let { it is TextView && it.visibility == android.view.View.VISIBLE && it.text == "加载失败，点击重试" } == true
        }
    }

    @Test
    fun chapterListShowsTheServersChaptersAndATapOpensTheReaderThere() {
        if (RouteTable.find("book/read") == null) RouteTable.register(Activity::class.java, arrayOf("book/read"), 0)
        // a book with texts: its chapters come in the reader's shape
        val chapters = open("book/chapters?bookId=1001")
        val list = chapters.findViewById<RecyclerView>(R.id.rvChapters)!!
        // Book 1001 has three chapters, matching the "共3章" checked on its detail.
        AppTesting.waitFor("chapters") { list.adapter!!.itemCount == 3 }
        // Lays the list out at 2000 px so the third row has a view holder to find.
        layout(list, 2000)
        val third = list.findViewHolderForAdapterPosition(2)!!.itemView as TextView
        assertEquals("第三章 钟声", third.text.toString())
        third.performClick()
        val read = shadowOf(app).nextStartedActivity
        assertEquals("1001", read.getStringExtra("bookId"))
        // The third row gives chapter index "2", so the indexes count from 0.
        assertEquals("2", read.getStringExtra("chapterIndex"))
    }

    @Test
    fun commentsPageOnPostAndAnEmptyTextIsRefused() {
        val detail = openDetail("1001")
        val list = comments(detail)
        // The first page has 10; the list laid out in full may already have asked for the second.
        assertTrue(list.adapter!!.itemCount in setOf(10, 12))
        // Bringing row 9 into view and laying it out asks for the next page, which brings the
        // total to 12.
        list.scrollToPosition(9)
        rows(list)
        AppTesting.waitFor("second page") { list.adapter!!.itemCount == 12 }

        detail.findViewById<TextView>(R.id.lytComment)!!.performClick()
        // The empty send is refused with a toast; the server count is read only after it, as the
        // base for the real post.
        send("")
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        val count = serverCount("1001")
        send("好看，追更中")
        // Back at the top, so rows() sees the first page again once it comes back with the new
        // comment.
        list.scrollToPosition(0)
        // the first page comes again with the new comment on top (a next page may bring the new count first)
        AppTesting.waitFor("posted") { rows(list).first().binding.tvContent.text.toString() == "好看，追更中" }
        assertEquals("评论(${count + 1})", commentTab(detail))
    }

    @Test
    fun replyToAReplyNamesWhoItAnswers() {
        val detail = openDetail("1001")
        val list = comments(detail)
        // The row is found again by its text on each call, because rows are rebound after every
        // reply.
        fun first() = rows(list).first { it.binding.tvContent.text.toString() == "剧情紧凑，越看越上头。" }
        val reply = first().binding.rvReply.getChildAt(0) as CommentReplySubView
        assertEquals("南山：同感！", reply.binding.tvReply.text.toString())
        reply.performClick()
        send("我也是")
        AppTesting.waitFor("reply") { first().binding.rvReply.childCount == 2 }
        val added = first().binding.rvReply.getChildAt(1) as CommentReplySubView
        // Answering a reply names its author after "回复"; the reply to the comment itself below
        // names nobody.
        assertEquals("我 回复 南山：我也是", added.binding.tvReply.text.toString())

        // a reply to the comment itself names nobody
        first().binding.lytAvatar.performClick()
        send("顶")
        AppTesting.waitFor("reply to comment") { first().binding.rvReply.childCount == 3 }
        assertEquals("我：顶", (first().binding.rvReply.getChildAt(2) as CommentReplySubView).binding.tvReply.text.toString())
    }

    @Test
    fun likeTogglesAndCounts() {
        val detail = openDetail("1001")
        val list = comments(detail)
        // An empty like text counts as 0.
        val before = rows(list)[1].binding.btnLike.text.toString().ifEmpty { "0" }.toInt()
        rows(list)[1].binding.btnLike.performClick()
        AppTesting.waitFor("liked") { rows(list)[1].binding.btnLike.isSelected }
        assertEquals((before + 1).toString(), rows(list)[1].binding.btnLike.text.toString())
        // One second of looper time passes between the like and the unlike.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        rows(list)[1].binding.btnLike.performClick()
        AppTesting.waitFor("unliked") { !rows(list)[1].binding.btnLike.isSelected }
        assertEquals(before.toString(), rows(list)[1].binding.btnLike.text.toString().ifEmpty { "0" })
    }

    @Test
    fun theNextPageKeepsALikeAndGivesWayToARefresh() {
        val detail = openDetail("1001")
        detail.findViewById<ViewPager2>(R.id.pager)!!.currentItem = 1
        var list: RecyclerView? = null
        // Exactly 10 items means the first page is in and no next page has been asked for yet.
        AppTesting.waitFor("first page") { list = detail.findViewById(R.id.rvComments); list?.adapter?.itemCount == 10 }
        fun second() = (list!!.getChildAt(1) as CommentItemView).binding
        layout(list!!, 600) // the first rows, not the last: no next page yet
        second().btnLike.performClick()
        AppTesting.waitFor("liked") { second().btnLike.isSelected }
        rows(list!!)
        AppTesting.waitFor("second page") { list!!.adapter!!.itemCount == 12 }
        // After the second page is appended, the like on row 1 is still shown.
        assertTrue(rows(list!!)[1].binding.btnLike.isSelected)

        // a comment the first page now starts with, asked for while a next page still loads
        val vm = androidx.lifecycle.ViewModelProvider(detail as androidx.activity.ComponentActivity)[com.detail.CommentViewModel::class.java]
        vm.loadComments(true)
        // A fresh first page, done loading and with more to come, so a next-page load can start
        // below.
        AppTesting.waitFor("first page again") { !vm.loading && vm.hasMore() }
        // A new comment at the head of the server data can show up only through a fresh first
        // page.
        @Suppress("UNCHECKED_CAST")
        (AppTesting.server.data["bookComments"] as MutableList<Any?>).add(0, mutableMapOf("id" to "c99", "bookId" to "1001",
            "userId" to "u9", "nickname" to "南山", "content" to "新评论", "likeCount" to 0, "liked" to false, "replies" to mutableListOf<Any?>(), "createdAt" to 0L))
        // A next-page load is started and a refresh is asked for right after; the refresh must
        // win, with the new comment on top.
        vm.loadComments(false)
        vm.loadComments(true)
        AppTesting.waitFor("refreshed") { !vm.loading && rows(list!!).first().binding.tvContent.text.toString() == "新评论" }
    }

    @Test
    fun deletingOnesOwnCommentAndReplyAsksFirst() {
        val detail = openDetail("1002")
        val list = comments(detail)
        // Book 1002 starts with one comment that is not the user's, so its delete button stays
        // hidden.
        AppTesting.waitFor("count") { commentTab(detail) == "评论(1)" }
        assertEquals(android.view.View.GONE, rows(list).first().binding.btnDelete.visibility)

        detail.findViewById<TextView>(R.id.lytComment)!!.performClick()
        send("我的评论")
        AppTesting.waitFor("posted") { commentTab(detail) == "评论(2)" }
        val mine = rows(list).first()
        // Tapping the avatar of one's own comment replies to it.
        mine.binding.lytAvatar.performClick()
        send("我的回复")
        AppTesting.waitFor("reply") { rows(list).first().binding.rvReply.childCount == 1 }

        val reply = rows(list).first().binding.rvReply.getChildAt(0) as CommentReplySubView
        // Deleting a reply asks first, with the reply's message.
        reply.binding.btnDelete.performClick()
        assertEquals("确定删除这条回复吗？", (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm()
        // The comment's last reply gone, its reply block hides.
        AppTesting.waitFor("reply deleted") { rows(list).first().binding.lytSub.visibility == android.view.View.GONE }

        rows(list).first().binding.btnDelete.performClick()
        assertEquals("确定删除这条评论吗？", (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm()
        AppTesting.waitFor("comment deleted") { commentTab(detail) == "评论(1)" }
        // With the user's comment gone, the count is 1 again and the sample comment is back on
        // top.
        assertEquals("星海的设定很新颖。", rows(list).first().binding.tvContent.text.toString())
    }
}
