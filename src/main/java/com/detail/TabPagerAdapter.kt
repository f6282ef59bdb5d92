package com.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The detail page's tabs: the movie's info, then its comments. */
class TabPagerAdapter(activity: FragmentActivity, private val tabs: List<String>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = if (position == 0) MovieInfoFragment() else MovieCommentFragment()
}
