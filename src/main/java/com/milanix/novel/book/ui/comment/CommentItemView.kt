package com.milanix.novel.book.ui.comment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import com.binder.BindableView
import com.click.throttleClicks
import com.detail.CommentViewModel
import com.milanix.novel.book.R
import com.milanix.novel.book.data.CommentItem

/** One comment on a novel with its replies: like, reply, and delete (own comments, after confirming). */
class CommentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayoutCompat(context, attrs), BindableView<CommentItem> {

    private val vm by lazy { ViewModelProvider(context as ComponentActivity)[CommentViewModel::class.java] }
    private var item: CommentItem? = null

    val txtName: TextView
    val txtContent: TextView
    val btnLike: TextView
    val btnReply: TextView
    val btnDelete: TextView
    val lytReplies: LinearLayout

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_book_comment_item, this, true)
        txtName = findViewById<TextView>(R.id.txtName)!!
        txtContent = findViewById<TextView>(R.id.txtContent)!!
        btnLike = findViewById<TextView>(R.id.btnLike)!!
        btnReply = findViewById<TextView>(R.id.btnReply)!!
        btnDelete = findViewById<TextView>(R.id.btnDelete)!!
        lytReplies = findViewById<LinearLayout>(R.id.lytReplies)!!
        btnLike.throttleClicks(500L) { item?.let(vm::likeComment) }
        btnReply.throttleClicks(500L) { item?.let { vm.startReply(it.id, "", it.user.nickname) } }
        btnDelete.throttleClicks(500L) {
            item?.let { c -> CommentInputDialog.confirm(context, R.string.book_dialog_delete_review) { vm.deleteComment(c) } }
        }
    }

    override fun bind(item: CommentItem) {
        this.item = item
        txtName.text = item.user.nickname
        txtContent.text = item.content
        btnLike.text = if (item.likeCount > 0) item.likeCount.toString() else ""
        btnLike.isSelected = item.hasLike
        btnDelete.visibility = if (item.canDelete) View.VISIBLE else View.GONE
        lytReplies.removeAllViews()
        for (reply in item.replies) lytReplies.addView(CommentReplySubView(context).also { it.bind(reply) })
        lytReplies.visibility = if (item.replies.isEmpty()) View.GONE else View.VISIBLE
    }
}
