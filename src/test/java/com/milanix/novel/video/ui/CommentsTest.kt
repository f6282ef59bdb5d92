package com.milanix.novel.video.ui

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.book.ui.comment.BookCommentsActivity
import com.milanix.novel.book.ui.comment.CommentDetailActivity
import com.milanix.novel.testing.AppTesting
import com.milanix.novel.video.R
import com.milanix.novel.video.ui.article.ArticleCommentDetailActivity
import com.milanix.novel.video.ui.article.ArticleCommentsActivity
import com.milanix.novel.video.ui.comment.MovieCommentDetailActivity
import com.milanix.novel.video.ui.comment.MovieCommentsActivity
import com.milanix.novel.video.ui.review.CommentItemView
import com.milanix.novel.video.ui.review.CommentReplySubView
import com.milanix.novel.video.ui.review.ReplyView
import com.milanix.novel.video.ui.review.VideoCommentsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class CommentsTest {
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)?.itemView

    @Test
    fun videoCommentsPostReplyLikeAndDeleteWithConfirmation() {
        val screen = openRoute("video/comments?videoId=20002") as VideoCommentsActivity
        val count = screen.findViewById<TextView>(R.id.tv_count)!!
        val input = screen.findViewById<EditText>(R.id.et_comment)!!
        val list = screen.findViewById<RecyclerView>(R.id.rv_comments)!!
        waitFrames("comments") { count.text.toString() == "共0条评论" }

        input.setText("第一条评论")
        screen.findViewById<TextView>(R.id.btn_send)!!.performClick()
        waitFrames("posted") { count.text.toString() == "共1条评论" && row(list, 0) != null }
        val comment = row(list, 0) as CommentItemView
        assertEquals("第一条评论", comment.item!!.content)

        comment.btnReply.performClick()
        assertEquals("回复 我", input.hint.toString())
        input.setText("一条回复")
        screen.findViewById<TextView>(R.id.btn_send)!!.performClick()
        waitFrames("replied") { (row(list, 0) as CommentItemView?)?.lytSub?.childCount == 1 }

        (row(list, 0) as CommentItemView).btnLike.performClick()
        waitFrames("liked") { (row(list, 0) as CommentItemView).btnLike.isSelected }
        assertEquals("1", (row(list, 0) as CommentItemView).btnLike.text.toString())

        // Delete asks first; confirmed, the row goes and the count drops.
        (row(list, 0) as CommentItemView).btnDelete.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(1, screen.rows.size)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFrames("deleted") { screen.rows.isEmpty() }
        assertEquals("共0条评论", count.text.toString())
        assertTrue((AppTesting.server.data["videoComments"] as List<*>).none { (it as Map<*, *>)["videoId"] == "20002" })
    }

    @Test
    fun articleCommentsFromArticleAndReplyLikeSharedById() {
        val article = openRoute("article/detail?articleId=30001")
        val entry = article.findViewById<TextView>(R.id.btn_comments)!!
        waitFrames("article") { entry.text.toString() == "评论(2)" }
        entry.performClick()
        val screen = AppTesting.nextStarted("article comments") as ArticleCommentsActivity
        val list = screen.findViewById<RecyclerView>(R.id.rv_comments)!!
        waitFrames("comments") { screen.rows.size == 2 && row(list, 0) != null }
        val comment = row(list, 0) as CommentItemView
        val sub = comment.lytSub.getChildAt(0) as CommentReplySubView
        assertEquals("r1", sub.reply!!.id)

        comment.btnViewAll.performClick()
        val detail = AppTesting.nextStarted("comment detail") as ArticleCommentDetailActivity
        val replies = detail.findViewById<RecyclerView>(R.id.rv_replies)!!
        waitFrames("replies") { row(replies, 0) != null && detail.header.item != null }
        (row(replies, 0) as ReplyView).btnLike.performClick()
        waitFrames("liked in detail") { (row(replies, 0) as ReplyView).btnLike.isSelected }

        // The list screen's view of the same reply shows the new state.
        assertTrue(sub.btnLike.isSelected)
        assertEquals("1", sub.btnLike.text.toString())
    }

    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    @Test
    fun novelCommentsOpenACommentsDetailWhereAReplyIsPosted() {
        val screen = openRoute("book/comments?bookId=1001") as BookCommentsActivity
        val total = (AppTesting.server.data["bookComments"] as List<*>).count { (it as Map<*, *>)["bookId"] == "1001" }
        val count = screen.findViewById<TextView>(R.id.tv_count)!!
        waitFrames("comments") { count.text.toString() == "共${total}条评论" && screen.rows.any { it.id == "c3" } }
        val list = laidOut(screen.findViewById(R.id.rv_comments)!!)
        (row(list, screen.rows.indexOfFirst { it.id == "c3" }) as CommentItemView).btnViewAll.performClick()

        val detail = AppTesting.nextStarted("book comment detail") as CommentDetailActivity
        waitFrames("detail") { detail.header.item?.content == "主角成长写得很扎实。" && detail.replies.size == 1 }
        detail.findViewById<EditText>(R.id.et_comment)!!.setText("说得对")
        detail.findViewById<TextView>(R.id.btn_send)!!.performClick()
        waitFrames("replied") { detail.replies.size == 2 }
        assertEquals("说得对", detail.replies[1].content)
    }

    @Test
    fun movieCommentsOpenACommentsDetailWhereAReplyIsLiked() {
        val screen = openRoute("movie/comments?movieId=101") as MovieCommentsActivity
        waitFrames("comments") { screen.rows.any { it.id == "c1" } }
        val list = laidOut(screen.findViewById(R.id.rv_comments)!!)
        (row(list, screen.rows.indexOfFirst { it.id == "c1" }) as CommentItemView).btnViewAll.performClick()

        val detail = AppTesting.nextStarted("movie comment detail") as MovieCommentDetailActivity
        val replies = laidOut(detail.findViewById(R.id.rv_replies)!!)
        waitFrames("detail") { detail.header.item?.content == "好看！" && row(replies, 0) != null }
        (row(replies, 0) as ReplyView).btnLike.performClick()
        waitFrames("liked") { (row(replies, 0) as ReplyView).btnLike.isSelected }
        val comment = (AppTesting.server.data["movieComments"] as List<*>).first { (it as Map<*, *>)["id"] == "c1" } as Map<*, *>
        assertEquals(true, ((comment["replies"] as List<*>)[0] as Map<*, *>)["hasLike"])
    }
}
