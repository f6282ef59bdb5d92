/*
 * Holds the video block screen's toolbar, title, category tabs and two lists, each found once by
 * id when constructed; an id absent from the layout makes construction throw.
 */
package com.layouts

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.video.R

/** Views of activity_video_list_block. */
class ActivityVideoListBlockBinding(val root: View) {
    val containerToolbar: Toolbar = root.findViewById<Toolbar>(R.id.container_toolbar)!!
    val tvTitle: TextView = root.findViewById<TextView>(R.id.tv_title)!!
    val categoryTabs: View = root.findViewById<View>(R.id.category_tabs)!!
    val rvList1: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_list1)!!
    val rvList2: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_list2)!!
}
