package com.binding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.comic.R

/** Binding of activity_comic_detail: the app bar with its tabs, the pages and the bottom bar. */
class ActivityComicDetailBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)!!
    val appBarLayout: AppBarLayout = root.findViewById(R.id.app_bar_layout)!!
    val tabLayout: TabLayout = root.findViewById(R.id.tab_layout)!!
    val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)!!
    val txtScore: android.widget.TextView = root.findViewById(R.id.txt_score)!!
    val lytComment: View = root.findViewById(R.id.lyt_comment)!!
    val lytFavor: View = root.findViewById(R.id.lyt_favor)!!
    val btnFavor: View = root.findViewById(R.id.btn_favor)!!
    val btnShare: View = root.findViewById(R.id.btn_share)!!
    val btnStart: View = root.findViewById(R.id.btn_start)!!
}
