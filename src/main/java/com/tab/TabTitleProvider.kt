package com.tab

import android.content.Context
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Tab [position] gets the title at that position of [titles]. */
class TabTitleProvider(private val titles: List<String>, private val kind: Int, private val context: Context) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}
