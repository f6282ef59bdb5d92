package com.pager

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.BindingAdapter
import com.binder.BindableView
import com.detail.CommentViewModel
import com.detail.DetailViewModel
import com.itemtype.ItemType
import com.milanix.novel.book.R
import com.milanix.novel.book.data.CommentEmpty
import com.milanix.novel.book.data.CommentItem
import com.milanix.novel.book.ui.detail.BookDetailView

/**
 * The pages of a novel's detail: 0 the novel (its [BookDetailView]), 1 its comments, which page on as the
 * list reaches its end.
 */
class DetailPagerAdapter(private val activity: FragmentActivity, private val titles: List<String>) :
    RecyclerView.Adapter<DetailPagerAdapter.Page>() {

    class Page(view: View) : RecyclerView.ViewHolder(view)

    private val detailVm = ViewModelProvider(activity)[DetailViewModel::class.java]
    private val commentVm = ViewModelProvider(activity)[CommentViewModel::class.java]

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

    @Suppress("UNCHECKED_CAST")
    private fun commentPage(): View {
        val bind = { holder: com.base.rv.itemtype.ItemHolder, item: Any? -> (holder.itemView as BindableView<Any?>).bind(item) }
        val adapter = BindingAdapter(
            ItemType(CommentItem::class.java, R.layout.book_row_comment_item, bind),
            ItemType(CommentEmpty::class.java, R.layout.book_row_comment_empty, bind),
        )
        val list = RecyclerView(activity).apply {
            id = R.id.rvComments
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = null
            this.adapter = adapter
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    val position = getChildAdapterPosition(view)
                    if (position >= 0 && position == adapter.itemCount - 1 && commentVm.hasMore()) commentVm.loadComments(false)
                }

                override fun onChildViewDetachedFromWindow(view: View) {}
            })
        }
        commentVm.comments.observe(activity) { adapter.setData(if (it.isEmpty() && !commentVm.loading) listOf(CommentEmpty()) else it) }
        commentVm.loadComments(true)
        return list
    }
}
