package com.pager

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.article.ReplyAdapterFactory
import com.article.ReplyViewModel
import com.commentstate.CommentStates
import com.detail.CommentViewModel
import com.detail.DetailViewModel
import com.listadapter.BaseListAdapter
import com.milanix.novel.book.ui.comment.CommentInputDialog
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.CommentItem
import com.milanix.novel.comic.ui.detail.ComicDetailActivity
import com.milanix.novel.comic.ui.detail.ComicDetailView
import com.milanix.novel.video.ui.review.ComicComments

/**
 * The pages of a comic's detail: 0 the comic (its [ComicDetailView]), 1 its comments in comic comment rows, paged on
 * as the list reaches its end. A row's request to reply opens the reply box; a row that deleted its comment leaves the
 * list and the count. [kind] is the page layout flag the detail passes.
 */
class ChapterPagerAdapter(private val activity: ComicDetailActivity, private val titles: List<String>, private val kind: Int) :
    RecyclerView.Adapter<ChapterPagerAdapter.Page>() {

    class Page(view: View) : RecyclerView.ViewHolder(view)

    private val detailVm = ViewModelProvider(activity)[DetailViewModel::class.java]
    private val commentVm = ViewModelProvider(activity)[CommentViewModel::class.java]

    @Suppress("UNCHECKED_CAST")
    private val comments = ReplyAdapterFactory(2).invoke() as BaseListAdapter<Any?>

    init {
        val replies = ViewModelProvider(activity)[ReplyViewModel::class.java]
        replies.kind = ComicComments
        replies.replyEvent.observe(activity) { event ->
            CommentInputDialog.show(activity, activity.getString(R.string.comic_comment_reply_hint, event.nickname)) { text ->
                activity.reply(text, event.commentId)
            }
        }
        comments.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                commentVm.removedComic(comments.items.filterIsInstance<CommentItem>())
                detailVm.commentData.value = (detailVm.commentData.value ?: itemCount) - itemCount
            }
        })
    }

    override fun getItemCount(): Int = titles.size

    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Page {
        val view = if (viewType == 0) comicPage() else commentPage()
        view.layoutParams = ViewGroup.LayoutParams(-1, -1)
        return Page(view)
    }

    override fun onBindViewHolder(holder: Page, position: Int) {}

    /** Shows [list] (a load of the comments) on the comment page. */
    fun showComments(list: List<CommentItem>) {
        CommentStates.loaded(activity, commentVm.comicPage)
        comments.submit(list)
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
                // after this layout: the page that comes in changes the adapter
                if (getChildAdapterPosition(view) == comments.itemCount - 1) post { commentVm.loadComicComments(false) }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }
}
