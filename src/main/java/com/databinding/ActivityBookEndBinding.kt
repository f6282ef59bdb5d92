/*
 * Resolves the book end screen's toolbar, state text, list and action button from the root once; a
 * missing id makes the !! throw while bind runs, so layout edits must keep these ids.
 */
package com.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.book.R

/** Views of activity_book_end, found by id. */
class ActivityBookEndBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
    val txtState: TextView = root.findViewById<TextView>(R.id.txt_state)!!
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)!!
    val actionButton: View = root.findViewById<View>(R.id.action_button)!!

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityBookEndBinding(view)
    }
}
