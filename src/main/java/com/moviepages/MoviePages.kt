/*
 * Base for server-backed movie lists. On each resume it runs the subclass's call, refills the
 * id-to-movie map and replaces the adapter rows. It shows the empty label on an empty list or a
 * failed request. Subclasses pick the request and may change a row's info text and the route a tap
 * opens. The history page builds its route from the map, so taps rely on the last load.
 */
package com.moviepages

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.c.data.XuSimpleResult
import com.fendarel.Router
import com.ixsavo.api.MovieApi
import com.milanix.novel.video.R
import com.milanix.novel.video.data.MovieCommon
import com.request.RequestUtils
import com.service.ServiceLocator
import com.videotab.MovieRow
import com.videotab.MovieRowAdapter
import retrofit2.Call

/** A page of the user's movies from the server; a tap opens the movie (history: where the user stopped). */
abstract class MovieListPage : Fragment(R.layout.page_movie_list) {
    /**
     * Taps go through route, so subclasses change the destination without touching the adapter.
     */
    val adapter = MovieRowAdapter { Router.open(requireContext(), Uri.parse(route(it))) }
    /**
     * Keyed by movie id, and cleared before each refill so lookups match the rows on screen.
     */
    private val movies = HashMap<String, MovieCommon>()

    abstract fun call(api: MovieApi): Call<XuSimpleResult<List<MovieCommon>>>

    open fun info(m: MovieCommon): String = m.durationText

    open fun route(row: MovieRow): String = "movie/detail?movieId=${row.id}"

    protected fun movie(id: String): MovieCommon? = movies[id]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.movie_list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MovieListPage.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        val empty = requireView().findViewById<TextView>(R.id.movie_empty)!!
        // Runs on every resume, so the list reloads when the page comes back. A failed request
        // shows the empty label and leaves the previous rows in place.
        RequestUtils.launch(call(ServiceLocator.get(MovieApi::class.java)), viewLifecycleOwner) { result ->
            val list = result.data.orEmpty()
            movies.clear()
            list.forEach { movies[it.id] = it }
            adapter.submit(list.map { MovieRow(it.id, it.title, info(it), it.lockStatusText, it.imageStatic) }, true)
            empty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }.onError = { empty.visibility = View.VISIBLE }
    }
}

/** The movie shelf (shelf_movie): the movies added to favourites. */
class MovieShelfPage : MovieListPage() {
    override fun call(api: MovieApi) = api.getMovieLibrary()
}

/** The movie history (history_movie): the movies watched, each reopened where the user stopped. */
class MovieHistoryPage : MovieListPage() {
    override fun call(api: MovieApi) = api.getHistories()

    override fun info(m: MovieCommon) = m.playProgressText

    /**
     * Falls back to position 0 when the id is not in the map. For example, movie 42 with progress
     * 130 gives movie/detail?movieId=42&position=130.
     */
    override fun route(row: MovieRow) = "movie/detail?movieId=${row.id}&position=${movie(row.id)?.playProgress ?: 0}"
}
