package com.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.c.data.XuSimpleNullResult
import com.ixsavo.api.MovieCommentApi
import com.milanix.novel.video.R
import com.milanix.novel.video.data.MovieCommentItem
import com.milanix.novel.video.ui.detail.MovieDetailActivity
import com.request.Requests
import com.service.ServiceLocator
import com.toast.ToastHelper
import retrofit2.Call

/**
 * The detail page's comment tab: the movie's comments with their replies; like, reply and delete (own ones)
 * on each, and a box that posts a comment, or a reply once "回复" was tapped.
 */
class MovieCommentFragment : Fragment(R.layout.fragment_movie_comment) {
    private val viewModel: MovieDetailViewModel by activityViewModels()
    val comments = ArrayList<MovieCommentItem>()
    private var replyTo: MovieCommentItem? = null
    private lateinit var input: EditText
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_movie_comment, parent, false)) {}

        override fun getItemCount() = comments.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(holder.itemView, comments[position])
    }

    private fun api() = ServiceLocator.get(MovieCommentApi::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        input = view.findViewById<EditText>(R.id.et_comment)!!
        view.findViewById<RecyclerView>(R.id.rv_comments)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MovieCommentFragment.adapter
        }
        view.findViewById<View>(R.id.btn_send)!!.setOnClickListener { send() }
        viewModel.movieDetail.observe(viewLifecycleOwner) { load() }
        viewModel.commentChanged.observe(viewLifecycleOwner) { load() }
    }

    fun load() {
        Requests.observe(api().getComments(viewModel.movieId, ""), viewLifecycleOwner) {
            comments.clear()
            comments.addAll(it.data.list)
            adapter.notifyDataSetChanged()
        }
    }

    private fun send() {
        val text = input.text.toString().trim()
        if (text.isEmpty()) return
        val activity = requireActivity() as MovieDetailActivity
        val target = replyTo
        if (target != null) activity.reply(text, target.id) else activity.postComment(text, 0)
        replyTo = null
        input.setText("")
        input.hint = getString(R.string.movie_comment_hint)
    }

    private fun bind(view: View, item: MovieCommentItem) {
        view.findViewById<TextView>(R.id.tv_nickname)!!.text = item.nickname
        view.findViewById<TextView>(R.id.tv_content)!!.text = item.content
        view.findViewById<TextView>(R.id.tv_replies)!!.apply {
            text = item.replies.joinToString("\n") { "${it.nickname}: ${it.content}" }
            visibility = if (item.replies.isEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.btn_like)!!.apply {
            text = getString(R.string.movie_like, item.likeCount)
            isSelected = item.hasLike
            setOnClickListener { change(api().likeComment(item.id)) }
        }
        view.findViewById<View>(R.id.btn_reply)!!.setOnClickListener {
            replyTo = item
            input.hint = "${getString(R.string.movie_reply)} ${item.nickname}"
        }
        view.findViewById<View>(R.id.btn_delete)!!.apply {
            visibility = if (item.canDelete) View.VISIBLE else View.GONE
            setOnClickListener {
                AlertDialog.Builder(context).setMessage(R.string.movie_delete)
                    .setPositiveButton("确定") { _, _ -> change(api().deleteComment(item.id)) }
                    .setNegativeButton("取消", null).show()
            }
        }
    }

    /** Sends a like or delete; on success the list reloads, else the server's message shows. */
    private fun change(call: Call<XuSimpleNullResult<Boolean>>) {
        Requests.observe(call, viewLifecycleOwner) {
            if (it.isSuccess()) viewModel.commentChanged.value = Any() else ToastHelper.show(requireContext(), it.message)
        }.onError = { ToastHelper.show(requireContext(), it.toString()) }
    }
}
