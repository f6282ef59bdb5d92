/*
 * Finds the video search screen's views once from the inflated root and offers show/hide switches
 * for its panels. Every lookup uses !!, so building it on a layout that lacks any of these ids
 * throws at construction. Each switch touches only its own views, so their effects combine rather
 * than override each other.
 */
package com.layout

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.video.R

/**
 * Views of activity_video_search and its states: the home panel (hot keys, history, recommended videos)
 * until a search has results (page state 2), the suggestion list over it while typing.
 */
class VideoSearchBinding(val root: View) {
    /** The ad/page slot of the screen; it only keeps its source name here. */
    class PageView(val view: View) {
        /**
         * Starts empty and can only be changed through setSource.
         */
        var pageSource = ""
            private set

        fun setSource(source: String) {
            pageSource = source
        }
    }

    class ClearHistoryBar(val root: View) {
        /**
         * Looked up inside the clear-history bar's own root, not the screen root.
         */
        val clearHistoryButton: View = root.findViewById<View>(R.id.clear_history_button)!!
    }

    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
    val txtSearch: EditText = root.findViewById<EditText>(R.id.txt_search)!!
    val btnFind: View = root.findViewById<View>(R.id.btn_find)!!
    val btnCancel: View = root.findViewById<View>(R.id.btn_cancel)!!
    val homePanel: View = root.findViewById<View>(R.id.home_panel)!!
    val hotKeyList: RecyclerView = root.findViewById<RecyclerView>(R.id.hot_key_list)!!
    val historyLayout: View = root.findViewById<View>(R.id.history_layout)!!
    val historyList: RecyclerView = root.findViewById<RecyclerView>(R.id.history_list)!!
    val btnClearHistory: View = root.findViewById<View>(R.id.btn_clear_history)!!
    val videoList: RecyclerView = root.findViewById<RecyclerView>(R.id.video_list)!!
    val suggestList: RecyclerView = root.findViewById<RecyclerView>(R.id.suggest_list)!!
    val searchLayout: View = root.findViewById<View>(R.id.search_layout)!!
    val searchList: RecyclerView = root.findViewById<RecyclerView>(R.id.search_list)!!
    /**
     * Because the bar is searched from R.id.clear_history_bar, its button must lie under that
     * view.
     */
    val clearHistoryBar = ClearHistoryBar(root.findViewById<View>(R.id.clear_history_bar)!!)
    val loading: ProgressBar = root.findViewById<ProgressBar>(R.id.loading)!!
    /**
     * Wraps the screen root itself rather than a child view.
     */
    val pageView = PageView(root)

    fun setHistoryVisible(visible: Boolean) {
        // GONE, not INVISIBLE, so the hidden history takes no space.
        historyLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSuggestVisible(visible: Boolean) {
        suggestList.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** 2: the search results; otherwise the home panel. */
    fun setPageState(state: Int) {
        // Both views are set from the same test, so exactly one of the results layout and the home
        // panel is visible; for example, state 0 or 1 shows the home panel.
        searchLayout.visibility = if (state == 2) View.VISIBLE else View.GONE
        homePanel.visibility = if (state == 2) View.GONE else View.VISIBLE
    }

    fun setLoading(loading: Boolean) {
        // The this. prefix tells the field apart from the parameter of the same name.
        this.loading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun bind(root: View) = VideoSearchBinding(root)
    }
}
