/*
 * The private constructor makes bind the only way to build this; it resolves the chapter list
 * screen's toolbar, action text and chapter list from the root, and throws if any id is missing.
 */
package com.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.book.R

/** Binding of activity_book_chapters (written by hand: views by id). */
class ActivityBookChaptersBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
    val btnAction: TextView = root.findViewById<TextView>(R.id.btnAction)!!
    val rvChapters: RecyclerView = root.findViewById<RecyclerView>(R.id.rvChapters)!!

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityBookChaptersBinding(root)
    }
}
