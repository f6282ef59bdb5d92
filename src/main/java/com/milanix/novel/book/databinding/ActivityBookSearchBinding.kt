/*
 * Finds the book search screen's views with requireViewById, which throws at construction if an id
 * is missing, and decides which panel shows. The home and result panels follow two flags that
 * update() combines, while history and page state set their views directly.
 */
package com.milanix.novel.book.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.ads.AdView
import com.milanix.novel.book.R

/** Binding of activity_book_search (written by hand): its views and the panel switches. */
class ActivityBookSearchBinding(val root: View) {
    val toolbar: Toolbar = root.requireViewById(R.id.toolbar)
    val txtSearch: EditText = root.requireViewById(R.id.txt_search)
    val btnFind: View = root.requireViewById(R.id.btn_find)
    val btnCancel: View = root.requireViewById(R.id.btn_cancel)
    val rvHotKey: RecyclerView = root.requireViewById(R.id.rv_hot_key)
    val rvSearchKey: RecyclerView = root.requireViewById(R.id.rv_search_key)
    val rvSuggest: RecyclerView = root.requireViewById(R.id.rv_suggest)
    val rvHistory: RecyclerView = root.requireViewById(R.id.rv_history)
    val rvBook: RecyclerView = root.requireViewById(R.id.rv_book)
    val adView: AdView = root.requireViewById(R.id.ad_view)
    val btnClearHistory: View = root.requireViewById(R.id.btn_clear_history)
    val layoutError = LayoutError(root.requireViewById(R.id.layout_error))
    private val lytHistory: View = root.requireViewById(R.id.lyt_history)
    private val lytHome: View = root.requireViewById(R.id.lyt_home)
    private val lytResult: View = root.requireViewById(R.id.lyt_result)

    class LayoutError(val root: View) {
        val btnRetry: TextView = root.requireViewById(R.id.btn_retry)
    }

    /**
     * Both flags are kept so that each switch can recompute the home panel from the two states
     * together.
     */
    private var showSuggest = false
    private var showResult = false

    /** The suggestion list shows while the field holds text; the results lie above it once shown. */
    fun setShowSuggest(show: Boolean) {
        showSuggest = show
        // The suggestion list shows or hides directly; update() then settles the home and result
        // panels.
        rvSuggest.visibility = if (show) View.VISIBLE else View.GONE
        update()
    }

    fun setShowHistory(show: Boolean) {
        lytHistory.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setShowResult(show: Boolean) {
        showResult = show
        update()
    }

    /** 0: the results; 1: nothing yet; 2: the empty state. */
    fun setPageState(state: Int) {
        rvBook.visibility = if (state == 0) View.VISIBLE else View.GONE
        // State 1 hides both the list and the error layout; state 0 shows only rvBook, and state 2
        // only layoutError.
        layoutError.root.visibility = if (state == 2) View.VISIBLE else View.GONE
    }

    private fun update() {
        lytResult.visibility = if (showResult) View.VISIBLE else View.GONE
        // Home shows only when neither results nor suggestions are shown. For example, with
        // showResult false and showSuggest true, home and results are both gone and only the
        // suggestions remain.
        lytHome.visibility = if (!showResult && !showSuggest) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Lets Java call ActivityBookSearchBinding.bind(root) directly.
         */
        @JvmStatic
        fun bind(root: View) = ActivityBookSearchBinding(root)
    }
}
