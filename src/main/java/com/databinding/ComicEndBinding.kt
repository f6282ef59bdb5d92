/*
 * Resolves the comic end screen's toolbar, list and action button once from the root, like the
 * book end binding but without its state text; a missing id throws during bind.
 */
package com.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.comic.R

/** Binding of activity_comic_end. */
class ComicEndBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)!!
    val actionButton: View = root.findViewById<View>(R.id.action_button)!!

    companion object {
        @JvmStatic
        fun bind(view: View) = ComicEndBinding(view)
    }
}
