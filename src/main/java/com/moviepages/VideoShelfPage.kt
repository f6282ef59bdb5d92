/*
 * Short-video shelf with the same flow as MovieListPage, fetching from VideoApi. Each resume
 * replaces the rows, and the empty label shows when the list is empty or the request fails.
 */
package com.moviepages

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsavo.api.VideoApi
import com.milanix.novel.video.R
import com.request.RequestUtils
import com.service.ServiceLocator
import com.videotab.MovieRow
import com.videotab.MovieRowAdapter

/** The short-video shelf (shelf_video): the videos added to favourites in the feed. */
class VideoShelfPage : Fragment(R.layout.page_movie_list) {
    /**
     * The tap handler is empty, so tapping a row opens nothing.
     */
    val adapter = MovieRowAdapter {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.movie_list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@VideoShelfPage.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        val empty = requireView().findViewById<TextView>(R.id.movie_empty)!!
        RequestUtils.launch(ServiceLocator.get(VideoApi::class.java).getVideoLibrary(), viewLifecycleOwner) { result ->
            val list = result.data.orEmpty()
            // The info text is the duration and the play count joined by a space. The lock text is
            // empty and no image is passed.
            adapter.submit(list.map { MovieRow(it.id, it.title, "${it.durationText} ${it.playCountText}", "", null) }, true)
            empty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }.onError = { empty.visibility = View.VISIBLE }
    }
}
