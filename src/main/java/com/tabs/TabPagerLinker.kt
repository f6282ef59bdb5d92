package com.tabs

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Links [tabs] to [pager]: one tab per page, titled by [titles]. */
class TabPagerLinker(
    private val tabs: TabLayout,
    private val pager: ViewPager2,
    private val titles: TabLayoutMediator.TabConfigurationStrategy,
) {
    fun link() = TabLayoutMediator(tabs, pager, titles).attach()
}
