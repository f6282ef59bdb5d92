/*
 * Holds the movie search screen's views and four state properties. Callers set pageState,
 * resultVisible, historyVisible and suggestVisible, and each setter shows or hides one panel at
 * once. The search box, the buttons, the ad view and the recent, hot key, history, suggestion and
 * result lists are plain lookups.
 */
package com.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.ads.AdView
import com.milanix.novel.video.R

/** The views of activity_movie_search, looked up by id; the page's state variables show or hide its panels. */
class MovieSearchBinding private constructor(val root: View) {
    /**
     * Wraps the included error panel, so its retry button is searched for inside that panel only.
     */
    class ErrorLayout(val root: View) {
        val btnRetry: TextView = root.findViewById<TextView>(R.id.btn_retry)!!
    }

    val titleBar: Toolbar = root.findViewById<Toolbar>(R.id.title_bar)!!
    val txtSearch: EditText = root.findViewById<EditText>(R.id.txt_search)!!
    val btnFind: TextView = root.findViewById<TextView>(R.id.btn_find)!!
    val btnCancel: TextView = root.findViewById<TextView>(R.id.btn_cancel)!!
    val adView: AdView = root.findViewById<AdView>(R.id.ad_view)!!
    val rvRecent: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_recent)!!
    val rvHotKey: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_hot_key)!!
    val layoutHistory: View = root.findViewById<View>(R.id.layout_history)!!
    val btnClearHistory: TextView = root.findViewById<TextView>(R.id.btn_clear_history)!!
    val rvHistory: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_history)!!
    val rvSuggest: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_suggest)!!
    val rvResult: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_result)!!
    val layoutError: ErrorLayout = ErrorLayout(root.findViewById<View>(R.id.layout_error)!!)

    /** 3 shows the error panel; any other state hides it. */
    var pageState: Int = 0
        set(value) {
            field = value
            // E.g. pageState 3 makes the error panel VISIBLE, while 0, 1 or 2 set it GONE rather
            // than INVISIBLE, so it takes no space.
            layoutError.root.visibility = if (value == 3) View.VISIBLE else View.GONE
        }

    /**
     * Property initializers skip the setters, so until its first assignment each panel keeps the
     * visibility from the layout.
     */
    var resultVisible: Boolean = false
        set(value) {
            field = value
            rvResult.visibility = if (value) View.VISIBLE else View.GONE
        }

    var historyVisible: Boolean = false
        set(value) {
            field = value
            layoutHistory.visibility = if (value) View.VISIBLE else View.GONE
        }

    var suggestVisible: Boolean = false
        set(value) {
            field = value
            // The flags are independent: setting one never changes the others, so callers decide
            // which panels show together.
            rvSuggest.visibility = if (value) View.VISIBLE else View.GONE
        }

    companion object {
        @JvmStatic
        fun bind(root: View): MovieSearchBinding = MovieSearchBinding(root)
    }
}
