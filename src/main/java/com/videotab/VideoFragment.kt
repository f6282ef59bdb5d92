package com.videotab

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.milanix.novel.video.R
import com.video.list.VideoFeedFragment
import com.video.list.VideoListFragment

/** The video tab: the list page ("精选", tab 0) and the short-video feed ("推荐"). */
class VideoFragment : Fragment(R.layout.fragment_video) {
    private val names = intArrayOf(R.string.video_tab_list, R.string.video_tab_feed)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view.findViewById<ViewPager2>(R.id.video_pager)!!
        pager.isUserInputEnabled = false
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = names.size

            override fun createFragment(position: Int) = fragmentFor(getString(names[position]), position)
        }
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.video_tabs)!!, pager) { tab, i -> tab.setText(names[i]) }.attach()
    }

    companion object {
        /** A tab's page (DispatchingFunction2 kind 3): index 0 gives the list page, every other index the feed. */
        @JvmStatic
        fun fragmentFor(name: String, index: Int): Fragment = if (index == 0) VideoListFragment() else VideoFeedFragment()
    }
}
