package com.uikit

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bookdiscover.BookCategoryFragment

/** Pages of a tabbed screen, one per name; [kind] 3 = the novel categories page, then the novel tags page. */
class TabPagerAdapter(activity: FragmentActivity, private val names: List<String>, private val kind: Int) : FragmentStateAdapter(activity) {
    override fun getItemCount() = names.size

    override fun createFragment(position: Int): Fragment =
        BookCategoryFragment.newInstance(if (position == 0) BookCategoryFragment.CATEGORY else BookCategoryFragment.TAG)
}
