/*
 * Resizes tab titles in sp whenever the selection changes, so the selected tab's title uses one
 * size and the others use another. The walk goes through the tab's whole view tree, so it also
 * reaches TextViews nested inside layouts.
 */
package com.tablayout

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/** Shows the selected tab's title at [selectedSp] and the others at [normalSp]. */
class TabTextSizeListener(private val normalSp: Float, private val selectedSp: Float) : TabLayout.OnTabSelectedListener {
    private fun size(tab: TabLayout.Tab, sp: Float) {
        fun walk(v: View) {
            if (v is TextView) v.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
            // The recursion covers every depth of nesting, not only the tab view's direct
            // children.
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(tab.view)
    }

    override fun onTabSelected(tab: TabLayout.Tab) = size(tab, selectedSp)
    override fun onTabUnselected(tab: TabLayout.Tab) = size(tab, normalSp)
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
