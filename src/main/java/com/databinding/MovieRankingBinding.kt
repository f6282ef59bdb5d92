/*
 * Holds the views of the movie ranking screen, found by id when bind wraps the inflated root.
 * These are the app bar and title bar, the ranking list, and the filter row with its label.
 */
package com.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.milanix.novel.video.R

/** The views of activity_movie_ranking, looked up by id. */
class MovieRankingBinding private constructor(val root: View) {
    /**
     * A missing id throws from the !! while the binding is being built.
     */
    val appBarLayout: AppBarLayout = root.findViewById<AppBarLayout>(R.id.app_bar_layout)!!
    val titleBar: Toolbar = root.findViewById<Toolbar>(R.id.title_bar)!!
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)!!
    val layoutFilter: LinearLayout = root.findViewById<LinearLayout>(R.id.layout_filter)!!
    val tvFilter: TextView = root.findViewById<TextView>(R.id.tv_filter)!!

    companion object {
        @JvmStatic
        fun bind(root: View): MovieRankingBinding = MovieRankingBinding(root)
    }
}
