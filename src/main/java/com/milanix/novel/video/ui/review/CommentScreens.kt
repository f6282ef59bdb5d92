package com.milanix.novel.video.ui.review

import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.c.data.XuEnvelope
import com.fendarel.Router
import com.milanix.novel.video.R
import com.request.Requests
import com.toast.ToastHelper
import retrofit2.Call

/**
 * What the comment screens share: like and delete (after a confirmation) of comments and replies, whose
 * state goes to [CommentStates] by id, and the box that posts a comment, or a reply once one was asked for.
 */
abstract class CommentScreen(private val kind: CommentKind, layout: Int) : AppCompatActivity(layout), CommentActions {
    protected lateinit var input: EditText
    private var replyTo: Pair<CommentRow, ReplyRow?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        input = findViewById(R.id.et_comment)!!
        findViewById<TextView>(R.id.btn_send)!!.setOnClickListener { send() }
    }

    /** Sends [call]; [done] gets the answer when it succeeded, else the server's message shows. */
    protected fun <T> run(call: Call<T>, done: (T) -> Unit) {
        Requests.observe(call, this) {
            val result = it as XuEnvelope
            if (result.isSuccess()) done(it) else ToastHelper.show(this, result.message)
        }.onError = { ToastHelper.showToast(this, R.string.comment_fail) }
    }

    private fun confirm(message: Int, then: () -> Unit) {
        AlertDialog.Builder(this).setMessage(message)
            .setPositiveButton("确定") { _, _ -> then() }
            .setNegativeButton("取消", null).show()
    }

    /** The content the comments are on (the list), or "" (the detail, which only replies). */
    abstract val ownerId: String

    /** A comment or reply was posted. */
    abstract fun posted()

    abstract fun commentDeleted(row: CommentRow)

    abstract fun replyDeleted(reply: ReplyRow)

    private fun send() {
        val text = input.text.toString().trim()
        if (text.isEmpty()) return ToastHelper.showToast(this, R.string.comment_empty)
        val target = replyTo
        val call = if (target != null) kind.reply(target.first.id, target.second?.id ?: "", text) else kind.post(ownerId, text)
        run(call) {
            replyTo = null
            input.setText("")
            input.setHint(R.string.comment_hint)
            ToastHelper.showToast(this, if (target != null) R.string.comment_reply_success else R.string.comment_post_success)
            posted()
        }
    }

    override fun replyTo(row: CommentRow, reply: ReplyRow?) {
        replyTo = row to reply
        input.hint = getString(R.string.comment_reply_to, reply?.nickname ?: row.nickname)
    }

    override fun openDetail(row: CommentRow) {
        Router.open(this, Uri.parse("${kind.detailRoute}?commentId=${row.id}"))
    }

    override fun likeComment(row: CommentRow) = run(kind.likeComment(row.id)) {
        CommentStates.commentLike.putValue(row.id, it.data == true)
    }

    override fun likeReply(reply: ReplyRow) = run(kind.likeReply(reply.id)) {
        CommentStates.setReplyLike(reply.id, it.data == true)
    }

    override fun deleteComment(row: CommentRow) = confirm(R.string.comment_delete_confirm) {
        run(kind.deleteComment(row.id)) {
            CommentStates.commentCanDelete.putValue(row.id, false)
            commentDeleted(row)
            ToastHelper.showToast(this, R.string.comment_delete_success)
        }
    }

    override fun deleteReply(reply: ReplyRow) = confirm(R.string.comment_reply_delete_confirm) {
        run(kind.deleteReply(reply.id)) {
            CommentStates.setReplyCanDelete(reply.id, false)
            replyDeleted(reply)
            ToastHelper.showToast(this, R.string.comment_delete_success)
        }
    }
}

/** The comments on one article or video (extra [CommentKind.ownerKey]), paged, with their first replies and the count. */
abstract class CommentListScreen(private val kind: CommentKind) : CommentScreen(kind, R.layout.activity_review_comments) {
    val rows = ArrayList<CommentRow>()
    var total = 0
        private set
    private var next = ""
    private var loading = false
    private lateinit var count: TextView
    val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            CommentItemView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(-1, -2) }) {}

        override fun getItemCount() = rows.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder.itemView as CommentItemView).bind(rows[position], this@CommentListScreen, true)
    }

    override val ownerId get() = intent.getStringExtra(kind.ownerKey) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        count = findViewById(R.id.tv_count)!!
        findViewById<RecyclerView>(R.id.rv_comments)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CommentListScreen.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (!recyclerView.canScrollVertically(1)) load(false)
                }
            })
        }
        load(true)
    }

    /** Back from a comment's detail: the rows show the like and delete state it changed. */
    override fun onRestart() {
        super.onRestart()
        adapter.notifyDataSetChanged()
    }

    fun load(refresh: Boolean) {
        if (loading || (!refresh && next.isEmpty())) return
        loading = true
        kind.page(this, ownerId, if (refresh) "" else next) { list, next, total ->
            loading = false
            if (refresh) rows.clear()
            list.forEach { CommentStates.loaded(it) }
            rows.addAll(list)
            this.next = next
            this.total = total
            showCount()
            adapter.notifyDataSetChanged()
        }.onError = { loading = false }
    }

    private fun showCount() {
        count.text = getString(R.string.comment_count, total)
    }

    override fun posted() = load(true)

    override fun commentDeleted(row: CommentRow) {
        val index = rows.indexOfFirst { it.id == row.id }
        if (index < 0) return
        rows.removeAt(index)
        adapter.notifyItemRemoved(index)
        total -= 1
        showCount()
    }

    override fun replyDeleted(reply: ReplyRow) {
        val index = rows.indexOfFirst { it.id == reply.commentId }
        if (index < 0) return
        rows[index] = rows[index].let { it.copy(replies = it.replies.filter { r -> r.id != reply.id }, replyCount = it.replyCount - 1) }
        adapter.notifyItemChanged(index)
    }
}

/** One comment (extra `commentId`) and all its replies; a reply goes to the comment. */
abstract class CommentDetailScreen(private val kind: CommentKind) : CommentScreen(kind, R.layout.activity_review_comment_detail) {
    val replies = ArrayList<ReplyRow>()
    lateinit var header: CommentItemView
    private var comment: CommentRow? = null
    val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ReplyView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(-1, -2) }) {}

        override fun getItemCount() = replies.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder.itemView as ReplyView).bind(replies[position], this@CommentDetailScreen)
    }

    override val ownerId = ""
    private val commentId get() = intent.getStringExtra("commentId") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        header = findViewById(R.id.comment_header)!!
        findViewById<RecyclerView>(R.id.rv_replies)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CommentDetailScreen.adapter
        }
        kind.detail(this, commentId) { row ->
            comment = row
            header.bind(row, this, false)
            replyTo(row, null)
        }
        loadReplies()
    }

    private fun loadReplies() {
        kind.replies(this, commentId, "") { list, _ ->
            list.forEach { CommentStates.loaded(it) }
            replies.clear()
            replies.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun replyTo(row: CommentRow, reply: ReplyRow?) = super.replyTo(comment ?: row, reply)

    override fun posted() {
        comment?.let { replyTo(it, null) }
        loadReplies()
    }

    override fun commentDeleted(row: CommentRow) = finish()

    override fun replyDeleted(reply: ReplyRow) {
        val index = replies.indexOfFirst { it.id == reply.id }
        if (index < 0) return
        replies.removeAt(index)
        adapter.notifyItemRemoved(index)
    }
}

/** Route `video/comments`: the comments on a short video. */
class VideoCommentsActivity : CommentListScreen(VideoComments)

/** Route `video/comment/detail`: a video comment and its replies. */
class VideoCommentDetailActivity : CommentDetailScreen(VideoComments)
