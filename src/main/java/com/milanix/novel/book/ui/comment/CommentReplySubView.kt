package com.milanix.novel.book.ui.comment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import com.binder.BindableView
import com.click.throttleClicks
import com.detail.CommentViewModel
import com.milanix.novel.book.R
import com.milanix.novel.book.data.CommentReply

/** One reply under a comment: a tap replies to it; like; delete (own replies, after confirming). */
class CommentReplySubView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayoutCompat(context, attrs), BindableView<CommentReply> {

    private val vm by lazy { ViewModelProvider(context as ComponentActivity)[CommentViewModel::class.java] }
    private var reply: CommentReply? = null

    val txtReply: TextView
    val btnLike: TextView
    val btnDelete: TextView

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.view_book_comment_reply, this, true)
        txtReply = findViewById<TextView>(R.id.txtReply)!!
        btnLike = findViewById<TextView>(R.id.btnLike)!!
        btnDelete = findViewById<TextView>(R.id.btnDelete)!!
        txtReply.throttleClicks(500L) { reply?.let { vm.startReply(it.commentId, it.id, it.user.nickname) } }
        btnLike.throttleClicks(500L) { reply?.let(vm::likeReply) }
        btnDelete.throttleClicks(500L) {
            reply?.let { r -> CommentInputDialog.confirm(context, R.string.book_dialog_delete_reply) { vm.deleteReply(r) } }
        }
    }

    override fun bind(item: CommentReply) {
        reply = item
        txtReply.text = if (item.replyTo.isEmpty()) {
            resources.getString(R.string.book_comment_reply_line, item.user.nickname, item.content)
        } else {
            resources.getString(R.string.book_comment_reply_to_line, item.user.nickname, item.replyTo, item.content)
        }
        btnLike.text = if (item.likeCount > 0) item.likeCount.toString() else ""
        btnLike.isSelected = item.hasLike
        btnDelete.visibility = if (item.canDelete) View.VISIBLE else View.GONE
    }
}
