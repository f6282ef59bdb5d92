/*
 * Tests of the comic reader: chapter pages, moving to the next chapter, saving and restoring the
 * read position, the catalog's VIP locks and sort order, downloads under VIP and a daily limit,
 * reading a downloaded chapter with the server out of reach, the shelf button and the menu buttons
 * that start other screens. openReader routes to a comic and waits until its page list has rows.
 * Several tests change global state, VIP status or the server lines, so reset restores both and
 * discards the ComicDb singleton after every test. Stored rows are read through ComicTesting.io,
 * and waits poll until asynchronous loads and saves show.
 */
package com.milanix.novel.comic

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.decode.DataSource
import coil.request.SuccessResult
import coil.result
import com.account.VipStatus
import com.c.data.LineItem
import com.c.data.LineList
import com.common.DomainStore
import com.common.LocalInitData
import com.fendarel.Router
import com.milanix.novel.comic.ui.comment.BookCommentsActivity
import com.milanix.novel.comic.ui.detail.ComicDetailActivity
import com.milanix.novel.comic.ui.read.ComicReportActivity
import com.milanix.novel.user.ui.InviteActivity
import com.belvalix.lib.comic.db.ComicDb
import com.belvalix.lib.comic.service.ComicDownloadService
import com.belvalix.lib.comic.ui.CatalogView
import com.comicreader.app.R
import com.milanix.novel.comic.ui.read.ComicReadActivity
import com.milanix.novel.testing.AppTesting
import com.milanix.novel.user.UserTesting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket

@RunWith(AppTestRunner::class)
class ComicReadTest {
    @After
    fun reset() {
        // VIP status is shared across tests, so a test that turns it on would otherwise leak it
        // into the next.
        VipStatus.vipState.value = false
        // Rebuilds the lines from the app's init data, undoing the unreachable line set by the
        // download test.
        DomainStore.lines = LineList(LocalInitData.get().lines)
        ComicDb.instance?.close()
        ComicDb.instance = null
    }

    /**
     * The catalog also holds a list with id R.id.list, so the page list is looked up inside the
     * reader view only.
     */
    private fun pages(reader: ComicReadActivity): RecyclerView = reader.findViewById<View>(R.id.reader)!!.findViewById(R.id.list)!!

    private fun title(reader: ComicReadActivity) = reader.findViewById<TextView>(R.id.txt_chapter)!!.text.toString()

    private fun openReader(comicId: String): ComicReadActivity {
        val reader = ComicTesting.open("comic/read?comicId=$comicId") as ComicReadActivity
        // The adapter can still be null before the first chapter loads, which counts as zero rows.
        AppTesting.waitFor("chapter pages") { (pages(reader).adapter?.itemCount ?: 0) > 0 }
        return reader
    }

    /**
     * True only when a latest dialog exists and is still showing; a dismissed dialog or no dialog
     * gives false.
     */
    private fun vipDialogShown(): Boolean {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog?
        return dialog?.isShowing == true
    }

    @Test
    fun startUpCleanUpEmptiesTheKeptChapters() {
        val reader = openReader("c1")
        val dao = ComicDb.get(reader).dao()
        // Opening the reader stores c1's chapters; running the pending start-up task must then
        // leave none.
        assertTrue(ComicTesting.io { dao.chapters("c1") }.isNotEmpty())
        // the clean-up the start-up left for later (ProviderFactory kind 2)
        ComicTesting.io { com.zenlavia.Logger.pendingTask!!.invoke() }
        assertTrue(ComicTesting.io { dao.chapters("c1") }.isEmpty())
    }

    @Test
    fun readerShowsTheChapterPagesAndGoesToTheNextChapter() {
        val reader = openReader("c1")
        // Three pages per chapter in the test data, before and after moving on.
        assertEquals(3, pages(reader).adapter!!.itemCount)
        reader.findViewById<View>(R.id.btn_next)!!.performClick()
        AppTesting.waitFor("chapter 2") { title(reader) == "第2话 星门" }
        assertEquals(3, pages(reader).adapter!!.itemCount)
    }

    @Test
    fun readPositionIsKeptAndTheReaderReopensThere() {
        val reader = openReader("c2")
        reader.findViewById<View>(R.id.btn_next)!!.performClick()
        AppTesting.waitFor("chapter 2") { title(reader) == "第2话 常客" }
        // Taken through the activity's ViewModelProvider, so it is the same instance the reader
        // uses.
        val model = androidx.lifecycle.ViewModelProvider(reader)[com.welbeno.ui.callbacks.ChapterRepository::class.java]
        // Scrolling to item 2 with offset -40, then saving, must store position 2 and chapter c2-2
        // for the comic.
        model.onScrolled(2, -40)
        model.saveProgress()
        val dao = ComicDb.get(reader).comicDao()
        AppTesting.waitFor("saved position") { ComicTesting.io { dao.find("c2") }?.readPosition == 2 }
        assertEquals("c2-2", ComicTesting.io { dao.find("c2") }!!.readChapterId)

        // A new reader for c2 restores the chapter from the saved id and the item and offset from
        // the saved position.
        val again = openReader("c2")
        assertEquals("第2话 常客", title(again))
        val again2 = androidx.lifecycle.ViewModelProvider(again)[com.welbeno.ui.callbacks.ChapterRepository::class.java]
        assertEquals(2, again2.readPosition)
        assertEquals(-40, again2.scrollPosition[1])
    }

    @Test
    fun catalogLocksVipChaptersForAUserWhoIsNotVip() {
        val reader = openReader("c1")
        reader.findViewById<View>(R.id.btn_catalog)!!.performClick()
        val catalog = reader.findViewById<CatalogView>(R.id.catalog)!!
        val list = catalog.findViewById<RecyclerView>(R.id.list)!!
        AppTesting.waitFor("catalog rows") { list.adapter?.itemCount == 3 }
        // A measure with spec 0 is unspecified in both directions; the layout that follows gives
        // the rows a box so holders exist.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // The row of the VIP chapter carries the VIP label; a free one does not.
        AppTesting.waitFor("vip label") { list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.label)!!.text == "VIP" }
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.label)!!.visibility)
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.label)!!.visibility)
        // Chapter 3 is a VIP chapter: the VIP dialog asks to unlock it and the reader stays on chapter 1.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        AppTesting.waitFor("vip dialog") { vipDialogShown() }
        // The locked chapter is not opened: the title stays on chapter 1.
        assertEquals("第1话 起航", title(reader))
        // A free chapter opens.
        ShadowDialog.getLatestDialog().dismiss()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppTesting.waitFor("chapter 2") { title(reader) == "第2话 星门" }
    }

    @Test
    fun catalogSortTurnsTheChapterOrder() {
        val reader = openReader("c1")
        reader.findViewById<View>(R.id.btn_catalog)!!.performClick()
        val catalog = reader.findViewById<CatalogView>(R.id.catalog)!!
        val manager = catalog.findViewById<RecyclerView>(R.id.list)!!.layoutManager as LinearLayoutManager
        assertFalse(manager.reverseLayout)
        catalog.findViewById<View>(R.id.btn_sort)!!.performClick()
        assertTrue(manager.reverseLayout)
    }

    @Test
    fun downloadIsRefusedForAUserWhoIsNotVip() {
        val reader = openReader("c1")
        reader.findViewById<View>(R.id.btn_download)!!.performClick()
        // A user without VIP gets the dialog and no service is started.
        assertTrue(vipDialogShown())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
    }

    @Test
    fun downloadIsRefusedPastTheDailyLimit() {
        val reader = openReader("c1")
        VipStatus.vipState.value = true
        // Fills today's count to the maximum, so the next click is one over and only the toast
        // appears.
        repeat(com.zenlavia.Logger.downloadDayMax()) { com.zenlavia.Logger.addDownloadCount() }
        reader.findViewById<View>(R.id.btn_download)!!.performClick()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
        assertEquals("每天最多下载5次", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadKeepsTheFreeChaptersAndADownloadedChapterIsReadWithoutTheServer() {
        val reader = openReader("c1")
        VipStatus.vipState.value = true
        reader.findViewById<View>(R.id.btn_download)!!.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(ComicDownloadService::class.java.name, started.component!!.className)
        // The download request ends at chapter 2, the last free one; chapter 3 is VIP.
        assertEquals(2, started.getIntExtra("end_id", 0))
        // The shadow application only records the started intent, so the service is built and
        // given that start command here.
        Robolectric.buildService(ComicDownloadService::class.java, started).create().startCommand(0, 1)
        // the free chapters 1 and 2 are kept, the VIP chapter 3 is not
        val dao = ComicDb.get(reader).dao()
        // Download flags of c1's chapters in stored order: the two free ones true, the VIP one
        // false.
        AppTesting.waitFor("download over") { ComicTesting.io { dao.chapters("c1") }.map { it.isDownloaded } == listOf(true, true, false) }

        // with the API line out of reach, chapter 2 opens from what the download kept, its pictures from the disk cache
        val live = LocalInitData.get().lines[0]
        // Binding port 0 takes a free port, and use closes the socket, so nothing listens on it.
        val closedPort = ServerSocket(0).use { it.localPort }
        // Swaps the port of the live line for the closed one, e.g. "host:8080/" becomes
        // "host:51234/", leaving one line that cannot connect.
        DomainStore.lines = LineList(listOf(LineItem("dead", "线路二", live.url.replace(Regex(":\\d+/"), ":$closedPort/"))))
        Router.open(reader, Uri.parse("comic/read?comicId=c1&chapterId=c1-2"))
        val again = AppTesting.nextStarted("reader") as ComicReadActivity
        AppTesting.waitFor("chapter 2") { title(again) == "第2话 星门" && pages(again).adapter!!.itemCount == 3 }
        val list = pages(again)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // A DISK data source on a successful image result shows the picture came from the disk
        // cache, not the network.
        AppTesting.waitFor("the first page's picture") {
            val image = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.img)
            (image?.result as? SuccessResult)?.dataSource == DataSource.DISK && image.drawable != null
        }
    }

    @Test
    fun readerMenuFavourPutsTheComicOnTheShelfAndTakesItOff() {
        // the device's library outlives a test: the comic starts off the shelf
        ComicTesting.io { ComicDb.get(RuntimeEnvironment.getApplication()).comicDao().let { dao -> dao.find("c2")?.let { it.isFavor = false; dao.save(it) } } }
        val detail = ComicTesting.open("comic/detail?comicId=c2") as ComicDetailActivity
        AppTesting.waitFor("detail") { detail.detailViewModel().detailData.value != null }
        detail.findViewById<View>(R.id.btn_start)!!.performClick()
        val reader = AppTesting.nextStarted("reader") as ComicReadActivity
        AppTesting.waitFor("chapter pages") { (pages(reader).adapter?.itemCount ?: 0) > 0 }
        val favor = reader.findViewById<View>(R.id.btn_favor)!!
        val inDetail = detail.findViewById<TextView>(R.id.btn_favor)!!
        val dao = ComicDb.get(reader).comicDao()

        // True when the user record's favors map lists c2 under "comic", the server side of the
        // shelf.
        fun synced() = ((UserTesting.user()["favors"] as Map<*, *>)["comic"] as List<*>).contains("c2")

        favor.performClick()
        // One tap must update the reader button, the detail screen still open behind it and the
        // user record together.
        AppTesting.waitFor("on the shelf") { favor.isSelected && inDetail.text == "已在书架" && synced() }
        assertTrue(ComicTesting.io { dao.find("c2") }!!.isFavor)
        favor.performClick()
        AppTesting.waitFor("off the shelf") { !favor.isSelected && inDetail.text == "加入书架" && !synced() }
        assertFalse(ComicTesting.io { dao.find("c2") }!!.isFavor)
    }

    @Test
    fun readerMenuButtonsOpenTheComicsPages() {
        val reader = openReader("c1")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Taps a button and takes the next started activity; taking it consumes it, so each call
        // sees only the one its own tap started.
        fun opened(button: Int): android.content.Intent {
            reader.findViewById<View>(button)!!.performClick()
            return app.nextStartedActivity
        }
        opened(R.id.btn_detail).let {
            assertEquals(ComicDetailActivity::class.java.name, it.component!!.className)
            assertEquals("c1", it.getStringExtra("comicId"))
        }
        opened(R.id.btn_comment).let {
            assertEquals(BookCommentsActivity::class.java.name, it.component!!.className)
            assertEquals("c1", it.getStringExtra("comicId"))
        }
        opened(R.id.btn_feedback).let {
            assertEquals(ComicReportActivity::class.java.name, it.component!!.className)
            // The feedback screen gets the chapter being read, c1-1, the first chapter.
            assertEquals("c1-1", it.getStringExtra("chapterId"))
        }
        // Share starts the invite screen; only its class is checked.
        assertEquals(InviteActivity::class.java.name, opened(R.id.btn_share).component!!.className)
    }
}
