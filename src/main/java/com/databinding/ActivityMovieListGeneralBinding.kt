/*
 * The plain movie list's counterpart of the category binding: the same private constructor and
 * bind factory, but only the title bar, search button and movie list, each forced with !! so a
 * missing id throws.
 */
package com.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.video.R

/** The views of activity_movie_list_general, looked up by id. */
class ActivityMovieListGeneralBinding private constructor(val root: View) {
    val titleBar: Toolbar = root.findViewById<Toolbar>(R.id.title_bar)!!
    val btnSearch: TextView = root.findViewById<TextView>(R.id.btn_search)!!
    val rvMovies: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_movies)!!

    companion object {
        @JvmStatic
        fun bind(root: View): ActivityMovieListGeneralBinding = ActivityMovieListGeneralBinding(root)
    }
}
