package com.tabs

import com.google.android.material.tabs.TabLayout

/** Runs [onSelected] for each tab that becomes selected. */
class TabSelectedListener(private val onSelected: (TabLayout.Tab) -> Unit) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = onSelected(tab)
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
