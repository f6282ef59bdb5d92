/*
 * Bindings of two novel list layouts. Each looks up toolbar, search button and recycler by id when
 * it is built, and requireViewById throws if the root lacks one of them. bind just calls the
 * constructor, for Java callers.
 */
package com.viewbinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.book.R

// Bindings of the novel list screens (written by hand).

/** activity_book_list_author. */
class ActivityBookListAuthorBinding(val root: View) {
    val toolbar: Toolbar = root.requireViewById(R.id.toolbar)
    val searchButton: View = root.requireViewById(R.id.btn_search)
    val recycler: RecyclerView = root.requireViewById(R.id.recycler)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityBookListAuthorBinding(root)
    }
}

/** activity_book_list_block. */
class ActivityBookListBlockBinding(val root: View) {
    /**
     * Same three ids as the author binding, so both layouts must define toolbar, btn_search and
     * recycler.
     */
    val toolbar: Toolbar = root.requireViewById(R.id.toolbar)
    val searchButton: View = root.requireViewById(R.id.btn_search)
    val recycler: RecyclerView = root.requireViewById(R.id.recycler)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityBookListBlockBinding(root)
    }
}
