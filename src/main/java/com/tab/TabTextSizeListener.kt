package com.tab

import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/** Shows the selected tab's text at [selectedSize] sp and the others at [normalSize] sp. */
class TabTextSizeListener(private val normalSize: Float, private val selectedSize: Float) : TabLayout.OnTabSelectedListener {
    private fun size(tab: TabLayout.Tab, sp: Float) {
        for (i in 0 until tab.view.childCount) (tab.view.getChildAt(i) as? TextView)?.textSize = sp
    }

    override fun onTabSelected(tab: TabLayout.Tab) = size(tab, selectedSize)

    override fun onTabUnselected(tab: TabLayout.Tab) = size(tab, normalSize)

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
