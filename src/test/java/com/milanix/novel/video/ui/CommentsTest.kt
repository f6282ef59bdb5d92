/*
 * Covers the comment screens for videos, articles, books and movies against the test server. This
 * includes posting, replying, liking, confirmed deletes, loading replies past the first page, and
 * whether a like made on a detail screen shows on the list. laidOut runs a measure and layout pass
 * at 1080 wide so that RecyclerView creates holders. row looks up a holder after that pass, and
 * subRows collects the reply views under a comment row. Most tests open a route, wait with
 * waitFrames for the list or count to settle, act through view bindings, and then check both the
 * UI and AppTesting.server.data.
 */
package com.milanix.novel.video.ui

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fendarel.Router
import com.milanix.novel.book.ui.comment.BookCommentsActivity
import com.milanix.novel.book.ui.comment.CommentDetailActivity
import com.ixsavo.api.MovieCommentApi
import com.milanix.novel.testing.AppTesting
import com.service.ServiceLocator
import com.milanix.novel.video.R
import com.milanix.novel.video.ui.article.ArticleCommentDetailActivity
import com.milanix.novel.video.ui.article.ArticleCommentsActivity
import com.milanix.novel.video.ui.article.CommentItemView
import com.milanix.novel.video.ui.article.CommentReplySubView
import com.milanix.novel.video.ui.article.ReplyView
import com.milanix.novel.video.ui.comment.MovieCommentDetailActivity
import com.milanix.novel.video.ui.comment.MovieCommentsActivity
import com.milanix.novel.video.ui.review.VideoCommentsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class CommentsTest {
    private fun laidOut(list: RecyclerView) = list.apply {
        // Width is EXACTLY 1080 and height AT_MOST 4000, so rows wrap their content. Without this
        // pass no holders exist, and findViewHolderForAdapterPosition returns null.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
    }

    /**
     * Lays out again on every call, so the lookup sees the adapter's latest changes. Returns null
     * when nothing is bound at that position.
     */
    private fun row(list: RecyclerView, position: Int) = laidOut(list).findViewHolderForAdapterPosition(position)?.itemView

    /** The replies a comment row shows under it. */
    private fun subRows(comment: CommentItemView) = comment.binding.rvReply.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) as CommentReplySubView } }

    @Test
    fun videoCommentsPostReplyLikeAndDeleteWithConfirmation() {
        val screen = openRoute("video/comments?videoId=20002") as VideoCommentsActivity
        val count = screen.findViewById<TextView>(R.id.tv_count)!!
        val input = screen.findViewById<EditText>(R.id.et_comment)!!
        val list = screen.findViewById<RecyclerView>(R.id.rv_comments)!!
        // The count reading zero shows that the first load has finished for this video.
        waitFrames("comments") { count.text.toString() == "共0条评论" }

        // Whitespace-only input is refused with a toast.
        input.setText("  ")
        screen.findViewById<TextView>(R.id.btn_send)!!.performClick()
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast())

        input.setText("第一条评论")
        screen.findViewById<TextView>(R.id.btn_send)!!.performClick()
        waitFrames("posted") { count.text.toString() == "共1条评论" && row(list, 0) != null }
        val comment = row(list, 0) as com.milanix.novel.video.ui.review.CommentItemView
        assertEquals("第一条评论", comment.binding.tvContent.text.toString())

        // Tapping the comment asks to reply to it.
        comment.binding.lytAvatar.performClick()
        // Tapping the avatar area turns the box into a reply to that comment, and the hint names
        // its author.
        assertEquals("回复 我", input.hint.toString())
        input.setText("一条回复")
        screen.findViewById<TextView>(R.id.btn_send)!!.performClick()
        // The row is fetched again inside the wait, because the list may rebind the comment to
        // another view after the reply.
        waitFrames("replied") { (row(list, 0) as CommentItemView?)?.let { subRows(it).size } == 1 }
        assertEquals("我：一条回复", subRows(row(list, 0) as CommentItemView)[0].binding.tvReply.text.toString())

        (row(list, 0) as CommentItemView).binding.btnLike.performClick()
        waitFrames("liked") { (row(list, 0) as CommentItemView).binding.btnLike.isSelected }
        assertEquals("1", (row(list, 0) as CommentItemView).binding.btnLike.text.toString())

        // Delete asks first; confirmed, the row goes and the count drops.
        (row(list, 0) as CommentItemView).binding.btnDelete.performClick()
        // The delete click only opens a confirm dialog, so until the positive button is pressed
        // the single row remains.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(1, screen.rows.size)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFrames("deleted") { screen.rows.isEmpty() }
        assertEquals("共0条评论", count.text.toString())
        // The server's own store must also hold no comment for this video.
        assertTrue((AppTesting.server.data["videoComments"] as List<*>).none { (it as Map<*, *>)["videoId"] == "20002" })
    }

    @Test
    fun articleCommentsFromArticleViewAllAndAReplyLikedThereShowsOnReturn() {
        val article = openRoute("article/detail?articleId=30001")
        val entry = article.findViewById<TextView>(R.id.btn_comments)!!
        waitFrames("article") { entry.text.toString() == "评论(2)" }
        entry.performClick()
        // nextController returns a controller, so the test can drive this screen's lifecycle by
        // hand.
        val listScreen = AppTesting.nextController("article comments")
        val screen = listScreen.get() as ArticleCommentsActivity
        val list = screen.findViewById<RecyclerView>(R.id.rv_comments)!!
        val input = screen.findViewById<EditText>(R.id.et_comment)!!
        waitFrames("comments") { screen.rows.size == 2 && row(list, 0) != null }
        fun comment() = row(list, 0) as CommentItemView
        // The first reply under the first comment is r1, which the later steps like and look up
        // again.
        assertEquals("r1", subRows(comment())[0].binding.reply!!.id)

        // "View all" shows once a comment has more than two replies: a tapped reply is answered from the box.
        assertEquals(View.GONE, comment().binding.btnViewAll.visibility)
        // Each pass advances the main looper a second, taps the first reply to address it, sends
        // the text, and waits until that text appears among the replies.
        for (text in listOf("第二条", "第三条")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            subRows(comment())[0].performClick()
            input.setText(text)
            screen.findViewById<TextView>(R.id.btn_send)!!.performClick()
            waitFrames("reply $text") { subRows(comment()).any { it.binding.reply!!.content == text } }
        }
        assertEquals(View.VISIBLE, comment().binding.btnViewAll.visibility)
        comment().binding.btnViewAll.performClick()
        val detailScreen = AppTesting.nextController("comment detail")
        // Pausing and stopping the list matches it going behind the detail. The later restart is
        // the return that is checked.
        listScreen.pause().stop()
        val detail = detailScreen.get() as ArticleCommentDetailActivity
        val replies = detail.findViewById<RecyclerView>(R.id.rv_replies)!!
        waitFrames("replies") { row(replies, 0) != null && detail.header.binding.item != null }
        (row(replies, 0) as ReplyView).binding.btnLike.performClick()
        waitFrames("liked in detail") { (row(replies, 0) as ReplyView).binding.btnLike.isSelected }

        // Back on the list, its view of the same reply shows the new state.
        detailScreen.pause()
        listScreen.restart().start().resume()
        detailScreen.stop().destroy()
        // The list must show r1 as liked, with a count of 1, without the test touching it.
        waitFrames("list again") { subRows(comment()).first { it.binding.reply!!.id == "r1" }.binding.btnLike.isSelected }
        assertEquals("1", subRows(comment()).first { it.binding.reply!!.id == "r1" }.binding.btnLike.text.toString())
    }

    @Test
    fun articleOwnReplyAndCommentAreDeletedAfterConfirming() {
        val screen = openRoute("article/comments?articleId=30004") as ArticleCommentsActivity
        val list = screen.findViewById<RecyclerView>(R.id.rv_comments)!!
        val input = screen.findViewById<EditText>(R.id.et_comment)!!
        val count = screen.findViewById<TextView>(R.id.tv_count)!!
        waitFrames("comments") { count.text.toString() == "共0条评论" }
        input.setText("我的评论")
        screen.findViewById<TextView>(R.id.btn_send)!!.performClick()
        waitFrames("posted") { row(list, 0) != null }
        (row(list, 0) as CommentItemView).binding.lytAvatar.performClick()
        input.setText("我的回复")
        screen.findViewById<TextView>(R.id.btn_send)!!.performClick()
        waitFrames("replied") { subRows(row(list, 0) as CommentItemView).size == 1 }

        subRows(row(list, 0) as CommentItemView)[0].binding.btnDelete.performClick()
        val replyDialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Deleting a reply asks with its own message, which differs from the comment message
        // below.
        assertEquals("确定删除这条回复吗？", replyDialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        replyDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // With its only reply gone, the sub-reply area of the comment hides.
        waitFrames("reply deleted") { (row(list, 0) as CommentItemView).binding.lytSub.visibility == View.GONE }

        (row(list, 0) as CommentItemView).binding.btnDelete.performClick()
        val commentDialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("确定删除这条评论吗？", commentDialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        commentDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFrames("comment deleted") { screen.rows.isEmpty() }
        assertEquals("共0条评论", count.text.toString())
        assertTrue((AppTesting.server.data["articleComments"] as List<*>).none { (it as Map<*, *>)["articleId"] == "30004" })
    }

    @Test
    fun novelCommentDetailPostsAReplyToTheComment() {
        val screen = openRoute("book/comments?bookId=1001") as BookCommentsActivity
        // The expected total is counted from the server's seed data for book 1001, so the check
        // follows whatever that data holds.
        val total = (AppTesting.server.data["bookComments"] as List<*>).count { (it as Map<*, *>)["bookId"] == "1001" }
        val count = screen.findViewById<TextView>(R.id.tv_count)!!
        waitFrames("comments") { count.text.toString() == "共${total}条评论" && screen.rows.any { it.id == "c3" } }

        Router.open(screen, Uri.parse("book/comment/detail?commentId=c3"))
        val detail = AppTesting.nextStarted("book comment detail") as CommentDetailActivity
        // The detail of c3 must load its header text and its one reply before the new reply is
        // sent.
        waitFrames("detail") { detail.header.binding.tvContent.text.toString() == "主角成长写得很扎实。" && detail.replies.size == 1 }
        detail.findViewById<EditText>(R.id.et_comment)!!.setText("说得对")
        detail.findViewById<TextView>(R.id.btn_send)!!.performClick()
        // The posted reply must appear after the existing one, as the second item.
        waitFrames("replied") { detail.replies.size == 2 }
        assertEquals("说得对", detail.replies[1].content)
    }

    @Test
    fun aCommentDetailShowsTheRepliesPastTheServersFirstPage() {
        val comment = (AppTesting.server.data["movieComments"] as List<*>).first { (it as Map<*, *>)["id"] == "c1" } as Map<*, *>
        @Suppress("UNCHECKED_CAST") val replies = comment["replies"] as MutableList<Any?>
        // Adds twelve copies of the first reply with ids more0 to more11. If c1 held n replies,
        // the detail must reach n + 12 and end with more11.
        repeat(12) { i -> replies.add(LinkedHashMap(replies[0] as Map<*, *>).apply { put("id", "more$i") }) }
        try {
            val detail = openRoute("movie/comment/detail?commentId=c1") as MovieCommentDetailActivity
            waitFrames("every reply") { detail.replies.size == replies.size }
            assertEquals("more11", detail.replies.last().id)
        } finally {
            // The replies were added into the shared seed data, so the movie data is reset even
            // when an assertion fails.
            AppTesting.resetData("movie")
        }
    }

    @Test
    fun movieCommentsOpenTheDetailAtATappedReplyWhereItIsLiked() {
        val screen = openRoute("movie/comments?movieId=101") as MovieCommentsActivity
        val list = screen.findViewById<RecyclerView>(R.id.rv_comments)!!
        waitFrames("comments") { screen.rows.any { it.id == "c1" } && row(list, 0) != null }
        // The row position is the index of c1 in rows rather than an assumed 0.
        val comment = row(list, screen.rows.indexOfFirst { it.id == "c1" }) as CommentItemView
        subRows(comment)[0].performClick()

        val detail = AppTesting.nextStarted("movie comment detail") as MovieCommentDetailActivity
        val replies = detail.findViewById<RecyclerView>(R.id.rv_replies)!!
        waitFrames("detail") { detail.header.binding.tvContent.text.toString() == "好看！" && row(replies, 0) != null }
        (row(replies, 0) as ReplyView).binding.btnLike.performClick()
        waitFrames("liked") { (row(replies, 0) as ReplyView).binding.btnLike.isSelected }
        val server = (AppTesting.server.data["movieComments"] as List<*>).first { (it as Map<*, *>)["id"] == "c1" } as Map<*, *>
        // The like is checked in the server's copy of reply 0 of c1, not only on screen.
        assertEquals(true, ((server["replies"] as List<*>)[0] as Map<*, *>)["hasLike"])

        // On the list, the movie reply row's own like (ReplyLikeHandler) takes the like back.
        subRows(comment)[0].binding.btnLike.performClick()
        // The wait requires both the server flag and the button's selected state to clear.
        waitFrames("unliked") { ((server["replies"] as List<*>)[0] as Map<*, *>)["hasLike"] == false && !subRows(comment)[0].binding.btnLike.isSelected }

        // The server refuses an empty reply, as it does an empty comment.
        val kept = (server["replies"] as List<*>).size
        // Calls the API directly through ServiceLocator with an empty reply, so the refusal seen
        // comes from the server rather than from a screen check.
        val refused = ServiceLocator.get(MovieCommentApi::class.java).postReply("c1", "", " ").execute().body()!!
        assertEquals(false, refused.isSuccess())
        // A refused reply leaves the server's reply count unchanged.
        assertEquals(kept, (server["replies"] as List<*>).size)
    }
}
