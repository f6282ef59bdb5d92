/*
 * Resolves the article list screen's views from the root at construction; each findViewById is
 * forced with !!, so a layout missing any of these ids throws while the binding is built.
 */
package com.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.video.R

/** Views of activity_article_list. */
class ActivityArticleListBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
    val tvTitle: TextView = root.findViewById<TextView>(R.id.tv_title)!!
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)!!
    val scrollView: NestedScrollView = root.findViewById<NestedScrollView>(R.id.scroll_view)!!
    val btnTop: View = root.findViewById<View>(R.id.btn_top)!!
}
