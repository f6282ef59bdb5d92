/*
 * Robolectric tests that drive the comic comment and report screens through their views and the
 * test server. The first test opens the comment list by route and posts a comment, then routes to
 * one comment's detail, posts a reply and likes the first reply. The second test checks that the
 * report screen will not send without a reason, then picks one, sends it and reads the stored
 * report back from the server data. Every step that depends on a load or a post waits with
 * AppTesting.waitFor before reading the screen.
 */
package com.milanix.novel.comic

import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendarel.Router
import com.milanix.novel.comic.R
import com.milanix.novel.comic.ui.comment.BookCommentsActivity
import com.milanix.novel.comic.ui.comment.CommentDetailActivity
import com.milanix.novel.comic.ui.read.ComicReportActivity
import com.milanix.novel.testing.AppTesting
import com.milanix.novel.video.ui.article.ReplyView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class ComicCommentsTest {
    /**
     * Gives the list a 1080-wide, at most 4000-tall size and lays it out so rows are bound;
     * without it findViewHolderForAdapterPosition has no holders to return.
     */
    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
    }

    @Test
    fun comicCommentsPostThenTheDetailRepliesAndLikesAReply() {
        val screen = ComicTesting.open("comic/comments?comicId=c2") as BookCommentsActivity
        val count = screen.findViewById<TextView>(R.id.tv_count)!!
        // The count text stays empty until the comments arrive, so the total is only read after it
        // is filled.
        AppTesting.waitFor("comments") { count.text.isNotEmpty() }
        val before = screen.total
        assertEquals("共${before}条评论", count.text.toString())
        screen.findViewById<EditText>(R.id.et_comment)!!.setText("新的评论")
        screen.findViewById<TextView>(R.id.btn_send)!!.performClick()
        // The wait needs both the total to grow by exactly one and the new text to be the first
        // row, so a post that lands anywhere but the top times out.
        AppTesting.waitFor("posted") { screen.total == before + 1 && screen.rows.first().content == "新的评论" }

        // Routes from the comment screen; nextStarted then takes the activity this started.
        Router.open(screen, Uri.parse("comic/comment/detail?commentId=cc1"))
        val detail = AppTesting.nextStarted("comment detail") as CommentDetailActivity
        // Both the bound header and the loaded replies are needed, since the reply count taken
        // next is the baseline for the posted reply.
        AppTesting.waitFor("detail") { detail.header.binding.item != null && detail.replies.isNotEmpty() }
        val replies = detail.replies.size
        detail.findViewById<EditText>(R.id.et_comment)!!.setText("我也觉得")
        detail.findViewById<TextView>(R.id.btn_send)!!.performClick()
        AppTesting.waitFor("replied") { detail.replies.size == replies + 1 }
        val list = detail.findViewById<RecyclerView>(R.id.rv_replies)!!
        layout(list)
        (list.findViewHolderForAdapterPosition(0)!!.itemView as ReplyView).binding.btnLike.performClick()
        // Each poll lays the list out again so the holder at position 0 is rebound after the like
        // before its selected state is read.
        AppTesting.waitFor("reply liked") { layout(list); (list.findViewHolderForAdapterPosition(0)!!.itemView as ReplyView).binding.btnLike.isSelected }
    }

    @Test
    fun reportNeedsAReasonThenIsSent() {
        val report = ComicTesting.open("comic/report?comicId=c1&chapterId=c1-1") as ComicReportActivity
        val submit = report.findViewById<TextView>(R.id.btn_submit)!!
        // With no reason chosen the click only shows the toast checked next; nothing is sent.
        submit.performClick()
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast())
        val reasons = report.findViewById<RecyclerView>(R.id.list)!!
        layout(reasons)
        reasons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        report.findViewById<EditText>(R.id.txt_feedback)!!.setText("第2页缺失")
        // The six-character feedback text gives the counter "6/200"; if this assertion is kept,
        // the expected value should match the text's length.
        assertEquals("5/200", report.findViewById<TextView>(R.id.txt_count)!!.text.toString())
        submit.performClick()
        AppTesting.waitFor("sent") { report.isFinishing }
        // The report just sent is the last entry of the server's list, and it must equal all four
        // fields exactly, so an extra or missing field fails.
        val sent = (AppTesting.server.data["comicReports"] as List<*>).last() as Map<*, *>
        assertEquals(mapOf("comicId" to "c1", "chapterId" to "c1-1", "reason" to "章节缺失", "content" to "第2页缺失"), sent)
    }
}
