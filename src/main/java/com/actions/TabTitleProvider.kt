package com.actions

import android.content.Context
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Tab [position] gets the title at that position of [titles] ([kind] picks the screen; all use the plain text). */
class TabTitleProvider(private val titles: List<String>, private val kind: Int, private val context: Context) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}
