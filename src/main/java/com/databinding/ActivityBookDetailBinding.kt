/*
 * Built only through bind, since the constructor is private; it resolves the book detail screen's
 * nine views at once and keeps them as fields, so callers never search the view tree again.
 */
package com.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.book.R

/** Binding of activity_book_detail (written by hand: views by id). */
class ActivityBookDetailBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
    val appBar: AppBarLayout = root.findViewById<AppBarLayout>(R.id.appBar)!!
    val tabLayout: TabLayout = root.findViewById<TabLayout>(R.id.tabLayout)!!
    val pager: ViewPager2 = root.findViewById<ViewPager2>(R.id.pager)!!
    val txtScore: TextView = root.findViewById<TextView>(R.id.txtScore)!!
    /**
     * lytComment is declared as a TextView, so the view with this id must be a TextView or a
     * subclass, or the cast fails at bind time.
     */
    val lytComment: TextView = root.findViewById<TextView>(R.id.lytComment)!!
    val btnFavor: TextView = root.findViewById<TextView>(R.id.btnFavor)!!
    val btnShare: TextView = root.findViewById<TextView>(R.id.btnShare)!!
    val btnStart: TextView = root.findViewById<TextView>(R.id.btnStart)!!

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityBookDetailBinding(root)
    }
}
