/*
 * Built only through bind, as the constructor is private; it resolves the category movie list's
 * title bar, search and filter buttons, condition text, filter area and three lists at once.
 */
package com.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.video.R

/** The views of activity_movie_list_category, looked up by id. */
class ActivityMovieListCategoryBinding private constructor(val root: View) {
    val titleBar: Toolbar = root.findViewById<Toolbar>(R.id.title_bar)!!
    val btnSearch: TextView = root.findViewById<TextView>(R.id.btn_search)!!
    val btnFilter: TextView = root.findViewById<TextView>(R.id.btn_filter)!!
    val tvCondition: TextView = root.findViewById<TextView>(R.id.tv_condition)!!
    /**
     * layoutFilter is a plain View, so a view of any type with this id binds without a cast
     * failure.
     */
    val layoutFilter: View = root.findViewById<View>(R.id.layout_filter)!!
    val rvCategory: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_category)!!
    val rvTag: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_tag)!!
    val rvMovies: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_movies)!!

    companion object {
        @JvmStatic
        fun bind(root: View): ActivityMovieListCategoryBinding = ActivityMovieListCategoryBinding(root)
    }
}
