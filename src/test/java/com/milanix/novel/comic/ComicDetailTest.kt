/*
 * Tests of the comic detail screen against the test server and the local ComicDb. openDetail
 * routes to a comic, waits for the detail view model's data and lays out the whole window so tabs,
 * buttons and list rows have sizes. The first test checks the info card, the tab switch between
 * the favourite bar and the comment box, the favourite saved to the database and the chapter and
 * reader screens the buttons start. The second posts a comment through a dialog, likes it, replies
 * to it and deletes it, checking the tab label, the list and the server data. The database
 * singleton is closed and cleared after every test.
 */
package com.milanix.novel.comic

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belvalix.lib.comic.db.ComicDb
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.comic.R
import com.milanix.novel.comic.ui.detail.ComicChaptersActivity
import com.milanix.novel.comic.ui.detail.ComicDetailActivity
import com.milanix.novel.comic.ui.read.ComicReadActivity
import com.milanix.novel.testing.AppTesting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class ComicDetailTest {
    /**
     * Closing and nulling the singleton makes the next ComicDb.get build a fresh instance instead
     * of reusing a closed one.
     */
    @After
    fun close() {
        ComicDb.instance?.close()
        ComicDb.instance = null
    }

    /**
     * A fixed 1080 by 1920 size, laid out from the top left.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun openDetail(comicId: String): ComicDetailActivity {
        val detail = ComicTesting.open("comic/detail?comicId=$comicId") as ComicDetailActivity
        // Layout must wait for the detail data, otherwise the views measured are still empty.
        AppTesting.waitFor("detail") { detail.detailViewModel().detailData.value != null }
        layout(detail.window.decorView)
        return detail
    }

    /**
     * Label of the second tab, which carries the comment count, as in "评论(1)" for one comment.
     */
    private fun commentTab(detail: ComicDetailActivity) = detail.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.text.toString()

    @Test
    fun detailShowsTheCardKeepsTheFavouriteAndOpensChaptersAndTheReader() {
        val detail = openDetail("c1")
        AppTesting.waitFor("info card") { detail.findViewById<TextView>(R.id.tv_title)?.text == "星海漫游" }
        // Two labels for c1, read through the labels list's adapter once it has loaded.
        AppTesting.waitFor("labels") { detail.findViewById<RecyclerView>(R.id.rv_labels)!!.adapter!!.itemCount == 2 }
        assertEquals("评论(1)", commentTab(detail))

        // the comment tab swaps the favourite bar for the comment box; tapping the intro expands it
        detail.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.lyt_comment)!!.visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.lyt_favor)!!.visibility)
        detail.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(0)!!.select()
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.lyt_favor)!!.visibility)
        detail.findViewById<View>(R.id.tv_intro)!!.performClick()
        assertTrue(detail.findViewById<View>(R.id.btn_expand)!!.isSelected)

        detail.findViewById<View>(R.id.btn_favor)!!.performClick()
        val dao = ComicDb.get(detail).comicDao()
        // The favourite is written asynchronously; each poll reads the stored comic through
        // ComicTesting.io until isFavor is true, and a missing row counts as not yet.
        AppTesting.waitFor("favourite kept") { ComicTesting.io { dao.find("c1") }?.isFavor == true }
        AppTesting.waitFor("favourite shown") { detail.findViewById<TextView>(R.id.btn_favor)!!.text == "已在书架" }

        detail.findViewById<View>(R.id.btn_chapters)!!.performClick()
        val chapters = AppTesting.nextStarted("chapters") as ComicChaptersActivity
        val rows = chapters.findViewById<RecyclerView>(R.id.rv_chapters)!!
        // The chapter screen loads its rows asynchronously; c1 has three chapters.
        AppTesting.waitFor("chapter rows") { rows.adapter!!.itemCount == 3 }

        detail.findViewById<View>(R.id.btn_start)!!.performClick()
        val reader = AppTesting.nextStarted("reader") as ComicReadActivity
        assertEquals("c1", reader.comicId())
    }

    @Test
    fun commentsArePostedRepliedLikedAndDeletedOnTheServer() {
        val detail = openDetail("c3")
        // Moves the pager to the comment page directly, then lays out again so the comment list
        // gets measured.
        detail.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem = 1
        layout(detail.window.decorView)
        // Baseline comment count, so the checks below hold whatever count c3 starts with.
        val before = detail.detailViewModel().commentData.value!!

        // Tapping the comment bar opens an AlertDialog; editIn searches its view tree for the text
        // field.
        detail.findViewById<View>(R.id.lyt_comment)!!.performClick()
        val box = ShadowDialog.getLatestDialog() as AlertDialog
        editIn(box.window!!.decorView)!!.setText("好看")
        box.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The tab label shows the count only after the post comes back, e.g. 2 before gives
        // "评论(3)".
        AppTesting.waitFor("comment posted") { commentTab(detail) == "评论(${before + 1})" }

        val list = detail.findViewById<RecyclerView>(R.id.rv_comments)!!
        AppTesting.waitFor("comment row") { list.adapter!!.itemCount == before + 1 }
        layout(list)
        // The new comment is expected at position 0, the top of the list.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as com.milanix.novel.comic.ui.comment.CommentItemView
        assertEquals("好看", row.binding.tvContent.text.toString())

        row.binding.btnLike.performClick()
        // A new comment has no likes, so one like shows the button selected with the text "1".
        AppTesting.waitFor("liked") { row.binding.btnLike.isSelected && row.binding.btnLike.text.toString() == "1" }

        // Replies through the activity to the id of the first comment in the view model, the one
        // just posted.
        detail.reply("同感", detail.commentViewModel().commentsData.value!!.first().id)
        AppTesting.waitFor("reply shown") { detail.commentViewModel().commentsData.value!!.first().replies.size == 1 }

        layout(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_delete)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // With no comments left the tab drops the count: before 0 expects "评论", before 2 expects
        // "评论(2)".
        AppTesting.waitFor("comment deleted") { commentTab(detail) == if (before > 0) "评论($before)" else "评论" }
        // The comment must be gone both from the adapter's items and, on the next line, from the
        // server's stored comments.
        assertTrue((list.adapter as com.listadapter.BaseListAdapter<*>).items.none { (it as com.milanix.novel.comic.data.CommentItem).content == "好看" })
        assertTrue((AppTesting.server.data["comicComments"] as List<*>).none { (it as Map<*, *>)["content"] == "好看" })
    }
}

/**
 * Depth-first search: returns the view if it is an EditText, otherwise the first EditText found
 * among a ViewGroup's children in child order; a leaf that is not an EditText, or a group with
 * none, gives null.
 */
private fun editIn(view: View): EditText? =
    view as? EditText ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editIn(g.getChildAt(it)) } }
