/*
 * Defines two tab listeners: one passes each newly selected tab to a callback, and the other
 * restyles titles. The styling listener sets the selected title bold at one sp size and the other
 * titles plain at another. Reselecting a tab does nothing in either listener.
 */
package com.tabs

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/** Runs [onSelected] with each newly selected tab. */
class TabSelectedListener(private val onSelected: (TabLayout.Tab) -> Any?) : TabLayout.OnTabSelectedListener {
    /** The rebuilt form with the Kotlin default-argument mask. */
    constructor(onSelected: (TabLayout.Tab) -> Any?, @Suppress("UNUSED_PARAMETER") mask: Int) : this(onSelected)

    override fun onTabSelected(tab: TabLayout.Tab) {
        onSelected(tab)
    }
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}

/** Tab titles in [normalSp], the selected one bold in [selectedSp]. */
class TabTextSizeListener(private val normalSp: Float, private val selectedSp: Float) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = style(tab, selectedSp, Typeface.DEFAULT_BOLD)
    override fun onTabUnselected(tab: TabLayout.Tab) = style(tab, normalSp, Typeface.DEFAULT)
    override fun onTabReselected(tab: TabLayout.Tab) {}

    private fun style(tab: TabLayout.Tab, sp: Float, face: Typeface) {
        val view: View = tab.view
        // Only the direct children of the tab view are checked, so a TextView nested any deeper
        // keeps its old size and typeface.
        for (i in 0 until tab.view.childCount) {
            (tab.view.getChildAt(i) as? TextView)?.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
                typeface = face
            }
        }
        // Requests a new layout pass so the tab is measured again with the changed text size and
        // weight.
        view.requestLayout()
    }
}
