package com.pager

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.article.ReplyAdapterFactory
import com.article.ReplyViewModel
import com.commentstate.CommentStates
import com.detail.CommentViewModel
import com.detail.DetailViewModel
import com.listadapter.BaseListAdapter
import com.milanix.novel.book.R
import com.milanix.novel.book.data.CommentEmpty
import com.milanix.novel.book.data.CommentItem
import com.milanix.novel.book.ui.detail.BookCommentEmptyView
import com.milanix.novel.book.ui.detail.BookDetailView
import com.milanix.novel.video.ui.review.BookComments

/**
 * The pages of a novel's detail: 0 the novel (its [BookDetailView]), 1 its comments, which page on as the
 * list reaches its end.
 */
class DetailPagerAdapter(private val activity: FragmentActivity, private val titles: List<String>) :
    RecyclerView.Adapter<DetailPagerAdapter.Page>() {

    class Page(view: View) : RecyclerView.ViewHolder(view)

    private val detailVm = ViewModelProvider(activity)[DetailViewModel::class.java]
    private val commentVm = ViewModelProvider(activity)[CommentViewModel::class.java]

    /**
     * The comments, each in a novel comment row ("no comments yet" when there is none). A row's request to reply goes
     * to [CommentViewModel.startReply]; a row that deleted its comment leaves the list and the count.
     */
    private val comments = BaseListAdapter<Any?>(ReplyAdapterFactory.COMMENTS + (CommentEmpty::class.java to { c -> BookCommentEmptyView(c) }))

    init {
        val replies = ViewModelProvider(activity)[ReplyViewModel::class.java]
        replies.kind = BookComments
        replies.replyEvent.observe(activity) { commentVm.startReply(it.commentId, it.replyId, it.nickname) }
        comments.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                commentVm.removed(comments.items.filterIsInstance<CommentItem>(), itemCount)
                if (comments.items.isEmpty()) comments.submit(listOf(CommentEmpty()))
            }
        })
        commentVm.comments.observe(activity) {
            CommentStates.loaded(activity, commentVm.page)
            comments.submit(if (it.isEmpty() && !commentVm.loading) listOf(CommentEmpty()) else it)
        }
    }

    override fun getItemCount(): Int = titles.size

    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Page {
        val view = if (viewType == 0) novelPage() else commentPage()
        view.layoutParams = ViewGroup.LayoutParams(-1, -1)
        return Page(view)
    }

    override fun onBindViewHolder(holder: Page, position: Int) {}

    private fun novelPage(): View {
        val detailView = BookDetailView(activity)
        detailVm.detail.observe(activity) { detailView.bind(it) }
        return NestedScrollView(activity).apply { addView(detailView) }
    }

    /** The comments page: the list of [comments], paged on as it reaches its end. */
    private fun commentPage(): View {
        val list = RecyclerView(activity).apply {
            id = R.id.rvComments
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = null
            this.adapter = comments
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    val position = getChildAdapterPosition(view)
                    // after this layout: the page that comes in changes the adapter
                    if (position >= 0 && position == comments.itemCount - 1 && commentVm.hasMore()) post { commentVm.loadComments(false) }
                }

                override fun onChildViewDetachedFromWindow(view: View) {}
            })
        }
        commentVm.loadComments(true)
        return list
    }
}
