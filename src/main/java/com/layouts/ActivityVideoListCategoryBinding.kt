/*
 * Gives the video category screen typed references to its app bar, toolbar, subtitle, sort group,
 * three lists and tag container, each looked up once by id at construction; any absent id throws
 * there.
 */
package com.layouts

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.milanix.novel.video.R

/** Views of activity_video_list_category. */
class ActivityVideoListCategoryBinding(val root: View) {
    val appBarLayout: AppBarLayout = root.findViewById<AppBarLayout>(R.id.app_bar_layout)!!
    val containerToolbar: Toolbar = root.findViewById<Toolbar>(R.id.container_toolbar)!!
    val tvSubtitle: TextView = root.findViewById<TextView>(R.id.tv_subtitle)!!
    val sortGroup: RadioGroup = root.findViewById<RadioGroup>(R.id.sort_group)!!
    val rvList0: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_list0)!!
    val rvList1: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_list1)!!
    val rvList2: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_list2)!!
    /**
     * An alias read on each access that returns the very view held in rvList2, so both names reach
     * one list.
     */
    val recyclerView: RecyclerView get() = rvList2
    val containerTag: View = root.findViewById<View>(R.id.container_tag)!!
}
