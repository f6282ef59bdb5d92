package com.milanix.novel.video.ui.review

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.article.ReplyAdapterFactory
import com.article.ReplyViewModel
import com.c.data.XuEnvelope
import com.commentstate.CommentStates
import com.listadapter.BaseListAdapter
import com.listadapter.ReplyListAdapter
import com.milanix.novel.video.R
import com.milanix.novel.video.data.ArticleCommentEvent
import com.milanix.novel.video.data.ArticleCommentItem
import com.milanix.novel.video.data.ArticleCommentReply
import com.milanix.novel.video.ui.article.CommentDetailView
import com.request.RequestUtils
import com.toast.ToastHelper

/** The text to send from a comment box, or null after telling the user that an empty comment is not sent (every box's rule). */
fun commentText(input: EditText): String? {
    val text = input.text.toString().trim()
    if (text.isEmpty()) {
        ToastHelper.showToast(input.context, R.string.comment_empty)
        return null
    }
    return text
}

/**
 * What the comment screens share: the box that posts a comment, or a reply once a row asked for one. The rows are the
 * comment rows of the comments' kind; they like, delete and ask to reply through the screen's [ReplyViewModel].
 */
abstract class CommentScreen(private val kind: CommentKind, layout: Int) : AppCompatActivity(layout) {
    protected lateinit var input: EditText
    protected val vm: ReplyViewModel by viewModels()
    private var replyTo: ArticleCommentEvent? = null

    /** The content the comments are on (the list), or "" (the detail, which only replies). */
    abstract val ownerId: String

    /** A comment or reply was posted. */
    abstract fun posted()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.kind = kind
        input = findViewById(R.id.et_comment)!!
        findViewById<TextView>(R.id.btn_send)!!.setOnClickListener { send() }
        vm.replyEvent.observe(this) { replyTo(it) }
        vm.replyClicks.observe(this) { replyTo(ArticleCommentEvent(vm.commentId, it.replyId, it.nickname)) }
    }

    /** The next text replies to [event]'s comment (or to its reply). */
    protected fun replyTo(event: ArticleCommentEvent?) {
        replyTo = event
        if (event == null) input.setHint(R.string.comment_hint) else input.hint = getString(R.string.comment_reply_to, event.nickname)
    }

    private fun send() {
        val text = commentText(input) ?: return
        val target = replyTo
        val call = if (target != null) kind.reply(target.commentId, target.replyId, text) else kind.post(ownerId, text)
        RequestUtils.launch(call, this) {
            val result = it as XuEnvelope
            if (!result.isSuccess()) return@launch ToastHelper.show(this, result.message)
            input.setText("")
            replyTo(null)
            ToastHelper.showToast(this, if (target != null) R.string.comment_reply_success else R.string.comment_post_success)
            posted()
        }.onError = { ToastHelper.showToast(this, R.string.comment_fail) }
    }
}

/** The comments on one piece of content (extra [CommentKind.ownerKey]), paged, with their first replies and the count. */
abstract class CommentListScreen(private val kind: CommentKind) : CommentScreen(kind, R.layout.activity_review_comments) {
    @Suppress("UNCHECKED_CAST")
    val adapter = ReplyAdapterFactory(2).invoke() as BaseListAdapter<Any?>
    val rows: List<ArticleCommentItem> get() = adapter.items.filterIsInstance<ArticleCommentItem>()
    var total = 0
        private set
    private var next = ""
    private var loading = false
    private lateinit var count: TextView

    override val ownerId get() = intent.getStringExtra(kind.ownerKey) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        count = findViewById(R.id.tv_count)!!
        findViewById<RecyclerView>(R.id.rv_comments)!!.apply {
            adapter = this@CommentListScreen.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (!recyclerView.canScrollVertically(1)) load(false)
                }
            })
        }
        // A row removes its own comment once the server deleted it.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                total -= itemCount
                showCount()
            }
        })
        load(true)
    }

    /** Back from a comment's detail: the rows show what was liked, replied or deleted there. */
    override fun onRestart() {
        super.onRestart()
        load(true)
    }

    fun load(refresh: Boolean) {
        if (loading || (!refresh && next.isEmpty())) return
        loading = true
        kind.page(this, ownerId, if (refresh) "" else next) { list, next, total ->
            loading = false
            CommentStates.loaded(this, list)
            adapter.submit(if (refresh) list else adapter.items + list)
            this.next = next
            this.total = total
            showCount()
        }.onError = { loading = false }
    }

    private fun showCount() {
        count.text = getString(R.string.comment_count, total)
    }

    override fun posted() = load(true)
}

/** One comment (extra `commentId`) and all its replies; the box replies to the comment, or to a reply tapped. */
abstract class CommentDetailScreen(private val kind: CommentKind) : CommentScreen(kind, R.layout.activity_review_comment_detail) {
    lateinit var header: CommentDetailView
    val adapter = ReplyAdapterFactory(1).invoke() as ReplyListAdapter
    val replies: List<ArticleCommentReply> get() = adapter.items.filterIsInstance<ArticleCommentReply>()
    override val ownerId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.commentId = intent.getStringExtra("commentId") ?: ""
        header = findViewById(R.id.comment_header)!!
        findViewById<RecyclerView>(R.id.rv_replies)!!.adapter = adapter
        kind.detail(this, vm.commentId) { comment ->
            header.binding.item = comment
            replyToComment()
        }
        loadReplies()
    }

    private fun replyToComment() {
        header.binding.item?.let { replyTo(ArticleCommentEvent(it.id, "", it.nickname.ifEmpty { it.user.nickname })) }
    }

    /** Loads the replies from [next] ("" for the first page) and then each further page. */
    private fun loadReplies(next: String = "") {
        kind.replies(this, vm.commentId, next) { list, more ->
            CommentStates.loadedReplies(this, list)
            adapter.submit(if (next.isEmpty()) list else replies + list)
            if (more.isNotEmpty()) loadReplies(more)
        }
    }

    override fun posted() {
        replyToComment()
        loadReplies()
    }
}

/** Route `video/comments`: the comments on a short video. */
class VideoCommentsActivity : CommentListScreen(VideoComments)

/** Route `video/comment/detail`: a video comment and its replies. */
class VideoCommentDetailActivity : CommentDetailScreen(VideoComments)
