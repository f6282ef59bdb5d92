/*
 * Shows the movie's comments and posts new ones: the list loads whenever the detail arrives or a
 * comment changes, a reply event from the shared row model turns the next send into a reply, and
 * sending hands the text to the hosting MovieDetailActivity and resets the box to a plain comment.
 */
package com.detail

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.article.ReplyAdapterFactory
import com.article.ReplyViewModel
import com.commentstate.CommentStates
import com.ixsavo.api.MovieCommentApi
import com.listadapter.BaseListAdapter
import com.milanix.novel.video.R
import com.milanix.novel.video.data.ArticleCommentEvent
import com.milanix.novel.video.data.MovieCommentItem
import com.milanix.novel.video.ui.detail.MovieDetailActivity
import com.milanix.novel.video.ui.review.MovieComments
import com.milanix.novel.video.ui.review.commentText
import com.request.RequestUtils
import com.service.ServiceLocator

/**
 * The detail page's comment tab: the movie's comments in movie comment rows (which like, delete and open a reply's
 * detail on their own), and a box that posts a comment, or a reply once the user tapped a comment.
 */
class MovieCommentFragment : Fragment(R.layout.fragment_movie_comment) {
    private val viewModel: MovieDetailViewModel by activityViewModels()
    /**
     * Activity-scoped, so this fragment and the rows share one instance and its reply events.
     */
    private val rows: ReplyViewModel by activityViewModels()

    @Suppress("UNCHECKED_CAST")
    private val adapter = ReplyAdapterFactory(2).invoke() as BaseListAdapter<Any?>
    /**
     * Only comment items count; any other row types in the adapter are filtered out.
     */
    val comments: List<MovieCommentItem> get() = adapter.items.filterIsInstance<MovieCommentItem>()
    private var replyTo: ArticleCommentEvent? = null
    private lateinit var input: EditText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tells the shared row model that its rows are movie comments.
        rows.kind = MovieComments
        input = view.findViewById<EditText>(R.id.et_comment)!!
        view.findViewById<RecyclerView>(R.id.rv_comments)!!.adapter = adapter
        view.findViewById<View>(R.id.btn_send)!!.setOnClickListener { send() }
        rows.replyEvent.observe(viewLifecycleOwner) {
            replyTo = it
            input.hint = getString(R.string.comment_reply_to, it.nickname)
        }
        viewModel.movieDetail.observe(viewLifecycleOwner) { load() }
        viewModel.commentChanged.observe(viewLifecycleOwner) { load() }
    }

    fun load() {
        // Always asks for the first page, with an empty cursor, and replaces the whole list.
        RequestUtils.launch(ServiceLocator.get(MovieCommentApi::class.java).getComments(viewModel.movieId, ""), viewLifecycleOwner) {
            CommentStates.loaded(requireActivity(), it.data.list)
            adapter.submit(it.data.list)
        }
    }

    private fun send() {
        // A null from commentText cancels the send.
        val text = commentText(input) ?: return
        val activity = requireActivity() as MovieDetailActivity
        val target = replyTo
        if (target != null) activity.reply(text, target.commentId) else activity.postComment(text, 0)
        // The reply target is used once; the next send is a plain comment unless a row is tapped
        // again.
        replyTo = null
        input.setText("")
        input.hint = getString(R.string.movie_comment_hint)
    }
}
