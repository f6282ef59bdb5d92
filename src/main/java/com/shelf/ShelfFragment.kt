package com.shelf

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.main.R
import com.pages.PageRegistry

/**
 * The "shelf" tab: one page for each shelf and history page registered in [PageRegistry]
 * (shelf_book, shelf_comic, ..., history_movie), shelves first, each shown on its tab.
 */
class ShelfFragment : Fragment(R.layout.fragment_shelf) {

    private val titles = mapOf(
        "shelf_book" to R.string.main_shelf_book, "shelf_comic" to R.string.main_shelf_comic,
        "shelf_video" to R.string.main_shelf_video, "shelf_movie" to R.string.main_shelf_movie,
        "history_book" to R.string.main_history_book, "history_comic" to R.string.main_history_comic,
        "history_movie" to R.string.main_history_movie,
    )

    /** The registered page names, shelves before histories. */
    val pageNames: List<String>
        get() = PageRegistry.pages.keys.sortedBy { if (it.startsWith("shelf")) 0 else 1 }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabBar = view.findViewById<TabLayout>(R.id.shelf_tabs)!!
        for (name in pageNames) {
            tabBar.addTab(tabBar.newTab().setText(titles[name]?.let { getString(it) } ?: name).setTag(name), false)
        }
        tabBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showPage(tab.tag as String)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        tabBar.getTabAt(0)?.select()
    }

    /** Shows the named page, creating it the first time, and hides the others. */
    fun showPage(name: String) {
        val fm = childFragmentManager
        val tx = fm.beginTransaction()
        fm.fragments.forEach { if (it.tag != name) tx.hide(it) }
        val shown = fm.findFragmentByTag(name)
        if (shown != null) tx.show(shown) else tx.add(R.id.shelf_container, PageRegistry.pages.getValue(name), null, name)
        tx.commitNow()
    }
}
