/*
 * Resolves the comic search screen's views once and exposes setters that toggle panels by id;
 * setShowResult flips the result and discovery panels together so exactly one is visible, while
 * the history panel and the loading view are toggled on their own.
 */
package com.databinding

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.category.CategoryFlowView
import com.milanix.novel.comic.R

/** Binding of activity_comic_search; its variables show or hide the panels. */
class ActivityComicSearchBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
    val btnFind: View = root.findViewById<View>(R.id.btn_find)!!
    val btnCancel: View = root.findViewById<View>(R.id.btn_cancel)!!
    val rvHotKeys: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_hot_keys)!!
    val flCategory: CategoryFlowView = root.findViewById<CategoryFlowView>(R.id.fl_category)!!
    val rvKeys: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_keys)!!
    val rvSuggests: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_suggests)!!
    val rvHistories: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_histories)!!
    val rvResults: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_results)!!
    val txtSearch: EditText = root.findViewById<EditText>(R.id.txt_search)!!
    val btnClearHistory: View = root.findViewById<View>(R.id.btn_clear_history)!!
    /**
     * The back button lives inside ll_toolbar, so it is looked up from that view, not from the
     * root.
     */
    val llToolbar = ToolbarBinding(root.findViewById<View>(R.id.ll_toolbar)!!)
    private var showResult = false

    class ToolbarBinding(val root: View) {
        val btnBack: View = root.findViewById<View>(R.id.btn_back)!!
    }

    /** The search history (words searched) panel. */
    fun setShowHistory(show: Boolean) {
        // The panel is searched by id on every call instead of being held in a field.
        root.findViewById<View>(R.id.lyt_history)!!.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The results (and suggestions) instead of the discovery panel. */
    fun setShowResult(show: Boolean) {
        showResult = show
        root.findViewById<View>(R.id.lyt_result)!!.visibility = if (show) View.VISIBLE else View.GONE
        // Inverse of lyt_result: show true gives result VISIBLE and discover GONE, and false gives
        // the reverse.
        root.findViewById<View>(R.id.lyt_discover)!!.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun setPageState(state: Int) {}

    fun setLoading(loading: Boolean) {
        // GONE rather than INVISIBLE, so the hidden loading view takes no space in the layout.
        root.findViewById<View>(R.id.loading)!!.visibility = if (loading) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityComicSearchBinding(view)
    }
}
