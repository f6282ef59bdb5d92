/*
 * Shows a two-column grid of one block's videos, paged with the server's next cursor. The first
 * page loads on view creation or on a tap on the state text, and the next page loads when the grid
 * can no longer scroll down. One loading flag covers both cases, and an empty cursor after the
 * first page stops paging. The state text shows the empty message after a success with no items,
 * or the error message when a request fails while nothing is shown.
 */
package com.video.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.databinding.ItemVideoBlockBinding
import com.ixsavo.api.VideoApi
import com.milanix.novel.video.R
import com.milanix.novel.video.data.VideoCommon
import com.request.RequestUtils
import com.service.ServiceLocator

/** The video tab's list page (tab 0): the videos of the home block in two columns, paged by cursor as the list scrolls; a tap opens one. */
class VideoListFragment : Fragment(R.layout.fragment_video_list) {
    val items = ArrayList<VideoCommon>()
    /**
     * The server's cursor for the next page; "" after a page means no more.
     */
    private var next = ""
    private var loading = false
    private lateinit var state: TextView
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_video_block, parent, false)) {}

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each row's video goes into the generated binding of the row layout.
            ItemVideoBlockBinding(holder.itemView).setVariable(4, items[position])
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        state = view.findViewById(R.id.video_list_state)!!
        state.setOnClickListener { reload(true) }
        view.findViewById<RecyclerView>(R.id.video_list)!!.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@VideoListFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Fires on every scroll event at the bottom; the guards in reload keep this to
                    // one request.
                    if (!recyclerView.canScrollVertically(1)) reload(false)
                }
            })
        }
        reload(true)
    }

    /** Loads the first page ([refresh]) or the next one, unless the last page is in. */
    fun reload(refresh: Boolean) {
        // Skips while a request runs, and skips paging when the cursor is empty.
        if (loading || (!refresh && next.isEmpty())) return
        loading = true
        // A refresh sends "" as the cursor so the first page comes back.
        val call = ServiceLocator.get(VideoApi::class.java).getBlockVideos("10001", "0", "0", "0", if (refresh) "" else next, "")
        RequestUtils.launch(call, viewLifecycleOwner) { result ->
            loading = false
            // Cleared only on refresh and only after success, so a failed refresh keeps the old
            // items.
            if (refresh) items.clear()
            items.addAll(result.data.items)
            // Stored for the next call; an empty value stops paging.
            next = result.data.next
            // A full redraw, since a refresh can replace every row.
            adapter.notifyDataSetChanged()
            state.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            state.setText(R.string.video_empty)
        }.onError = {
            loading = false
            if (items.isEmpty()) {
                state.visibility = View.VISIBLE
                state.setText(R.string.video_load_error)
            }
        }
    }
}
