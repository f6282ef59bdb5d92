package com.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.detail.CommentViewModel
import com.detail.DetailViewModel
import com.milanix.novel.book.ui.comment.CommentInputDialog
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicComment
import com.milanix.novel.comic.ui.detail.ComicDetailActivity
import com.milanix.novel.comic.ui.detail.ComicDetailView

/**
 * The pages of a comic's detail: 0 the comic (its [ComicDetailView]), 1 its comments, paged on as the list
 * reaches its end. [kind] is the page layout flag the detail passes.
 */
class ChapterPagerAdapter(private val activity: ComicDetailActivity, private val titles: List<String>, private val kind: Int) :
    RecyclerView.Adapter<ChapterPagerAdapter.Page>() {

    class Page(view: View) : RecyclerView.ViewHolder(view)

    private val detailVm = ViewModelProvider(activity)[DetailViewModel::class.java]
    private val commentVm = ViewModelProvider(activity)[CommentViewModel::class.java]
    private val comments = CommentAdapter()

    override fun getItemCount(): Int = titles.size

    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Page {
        val view = if (viewType == 0) comicPage() else commentPage()
        view.layoutParams = ViewGroup.LayoutParams(-1, -1)
        return Page(view)
    }

    override fun onBindViewHolder(holder: Page, position: Int) {}

    /** Shows [list] on the comment page. */
    fun showComments(list: List<ComicComment>) {
        comments.items = list
        comments.notifyDataSetChanged()
    }

    private fun comicPage(): View {
        val detailView = ComicDetailView(activity)
        detailVm.detailData.observe(activity) { detailView.bind(it) }
        return NestedScrollView(activity).apply { addView(detailView) }
    }

    private fun commentPage(): View = RecyclerView(activity).apply {
        id = R.id.rv_comments
        layoutManager = LinearLayoutManager(activity)
        itemAnimator = null
        adapter = comments
        addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                if (getChildAdapterPosition(view) == comments.itemCount - 1) commentVm.loadComicComments(false)
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    /** One comment: who, what, its replies; like, reply and (on one's own) delete. */
    private inner class CommentAdapter : RecyclerView.Adapter<Page>() {
        var items: List<ComicComment> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Page(LayoutInflater.from(parent.context).inflate(R.layout.item_comic_comment, parent, false))

        override fun onBindViewHolder(holder: Page, position: Int) {
            val comment = items[position]
            val view = holder.itemView
            view.findViewById<TextView>(R.id.txt_nickname)!!.text = comment.nickname
            view.findViewById<TextView>(R.id.txt_content)!!.text = comment.content
            view.findViewById<TextView>(R.id.txt_replies)!!.apply {
                text = comment.replies.joinToString("\n") { "${it.nickname}：${it.content}" }
                visibility = if (comment.replies.isEmpty()) View.GONE else View.VISIBLE
            }
            view.findViewById<TextView>(R.id.btn_like)!!.apply {
                text = comment.likeCount.toString()
                isSelected = comment.isLike != 0
                setOnClickListener { commentVm.likeComicComment(comment) }
            }
            view.findViewById<View>(R.id.btn_reply)!!.setOnClickListener {
                CommentInputDialog.show(activity, activity.getString(R.string.comic_comment_reply_hint, comment.nickname)) { text ->
                    activity.reply(text, comment.id)
                }
            }
            view.findViewById<View>(R.id.btn_delete)!!.apply {
                visibility = if (comment.canDelete != 0) View.VISIBLE else View.GONE
                setOnClickListener {
                    CommentInputDialog.confirm(activity, R.string.comic_comment_delete_confirm) {
                        commentVm.deleteComicComment(comment) { detailVm.commentData.value = (detailVm.commentData.value ?: 1) - 1 }
                    }
                }
            }
        }
    }
}
