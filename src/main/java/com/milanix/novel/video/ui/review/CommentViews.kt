package com.milanix.novel.video.ui.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.milanix.novel.video.R

/** A comment row: author, text, like / reply / delete, and its first replies (each a [CommentReplySubView]). */
class CommentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var item: CommentRow? = null
        private set
    private val nickname: TextView
    private val content: TextView
    val btnLike: TextView
    val btnReply: View
    val btnDelete: View
    val btnViewAll: TextView
    val lytSub: LinearLayout

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_review_comment, this, true)
        nickname = findViewById(R.id.tv_nickname)!!
        content = findViewById(R.id.tv_content)!!
        btnLike = findViewById(R.id.btn_like)!!
        btnReply = findViewById(R.id.btn_reply)!!
        btnDelete = findViewById(R.id.btn_delete)!!
        btnViewAll = findViewById(R.id.btn_view_all)!!
        lytSub = findViewById(R.id.lyt_sub)!!
    }

    /** Shows [row]; [withReplies] adds its replies under it (the list), else they are left to the screen (the detail). */
    fun bind(row: CommentRow, actions: CommentActions, withReplies: Boolean) {
        item = row
        nickname.text = row.nickname
        content.text = row.content
        btnLike.setOnClickListener { actions.likeComment(row) }
        btnReply.setOnClickListener { actions.replyTo(row, null) }
        btnDelete.setOnClickListener { actions.deleteComment(row) }
        btnViewAll.setOnClickListener { actions.openDetail(row) }
        lytSub.removeAllViews()
        if (withReplies) row.replies.forEach { reply ->
            lytSub.addView(CommentReplySubView(context).also { it.bind(reply, row, actions) })
        }
        lytSub.visibility = if (lytSub.childCount > 0) VISIBLE else GONE
        btnViewAll.visibility = if (withReplies && row.replyCount > 0) VISIBLE else GONE
        btnViewAll.text = context.getString(R.string.comment_view_all, row.replyCount)
        CommentStates.commentLike.bindView(this, row.id)
        CommentStates.commentCanDelete.bindView(this, row.id)
    }

    fun setHasLike(nowHasLike: Boolean) {
        item?.let { btnLike.text = likeText(it.likeCount, it.hasLike, nowHasLike) }
        btnLike.isSelected = nowHasLike
    }

    fun setCanDelete(nowCanDelete: Boolean) {
        btnDelete.visibility = if (nowCanDelete) VISIBLE else GONE
    }
}

/** A reply under a comment row: "author: text"; a tap replies to it. */
class CommentReplySubView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var reply: ReplyRow? = null
        private set
    private val text: TextView
    val btnLike: TextView
    val btnDelete: View

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.view_review_reply_sub, this, true)
        text = findViewById(R.id.tv_content)!!
        btnLike = findViewById(R.id.btn_like)!!
        btnDelete = findViewById(R.id.btn_delete)!!
    }

    fun bind(item: ReplyRow, comment: CommentRow, actions: CommentActions) {
        reply = item
        text.text = "${item.nickname}: ${item.content}"
        text.setOnClickListener { actions.replyTo(comment, item) }
        btnLike.setOnClickListener { actions.likeReply(item) }
        btnDelete.setOnClickListener { actions.deleteReply(item) }
        CommentStates.subReplyLike.bindView(this, item.id)
        CommentStates.subReplyCanDelete.bindView(this, item.id)
    }

    fun setHasLike(nowHasLike: Boolean) {
        reply?.let { btnLike.text = likeText(it.likeCount, it.hasLike, nowHasLike) }
        btnLike.isSelected = nowHasLike
    }

    fun setCanDelete(nowCanDelete: Boolean) {
        btnDelete.visibility = if (nowCanDelete) VISIBLE else GONE
    }
}

/** A reply row of the comment detail. */
class ReplyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var reply: ReplyRow? = null
        private set
    private val nickname: TextView
    private val content: TextView
    val btnLike: TextView
    val btnDelete: View

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_review_reply, this, true)
        nickname = findViewById(R.id.tv_nickname)!!
        content = findViewById(R.id.tv_content)!!
        btnLike = findViewById(R.id.btn_like)!!
        btnDelete = findViewById(R.id.btn_delete)!!
    }

    fun bind(item: ReplyRow, actions: CommentActions) {
        reply = item
        nickname.text = item.nickname
        content.text = item.content
        btnLike.setOnClickListener { actions.likeReply(item) }
        btnDelete.setOnClickListener { actions.deleteReply(item) }
        CommentStates.replyLike.bindView(this, item.id)
        CommentStates.replyCanDelete.bindView(this, item.id)
    }

    fun setHasLike(nowHasLike: Boolean) {
        reply?.let { btnLike.text = likeText(it.likeCount, it.hasLike, nowHasLike) }
        btnLike.isSelected = nowHasLike
    }

    fun setCanDelete(nowCanDelete: Boolean) {
        btnDelete.visibility = if (nowCanDelete) VISIBLE else GONE
    }
}
