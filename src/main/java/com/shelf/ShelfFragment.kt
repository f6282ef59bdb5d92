package com.shelf

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.main.R
import com.pages.PageRegistry

/**
 * The "shelf" tab: one page for each shelf and history page registered in [PageRegistry]
 * (shelf_book, shelf_comic, ..., history_movie), shelves first, each shown on its tab.
 */
class ShelfFragment : Fragment(R.layout.fragment_shelf) {

    /** The registered page names, shelves before histories. */
    val pageNames: List<String>
        get() = PageRegistry.pages.keys.sortedBy { if (it.startsWith("shelf")) 0 else 1 }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TabLayout>(R.id.shelf_tabs)!!.addPageTabs(pageNames, ::showPage)
    }

    /** Shows the named page, creating it the first time, and hides the others. */
    fun showPage(name: String) = childFragmentManager.showPage(name)
}

private val titles = mapOf(
    "shelf_book" to R.string.main_shelf_book, "shelf_comic" to R.string.main_shelf_comic,
    "shelf_video" to R.string.main_shelf_video, "shelf_movie" to R.string.main_shelf_movie,
    "history_book" to R.string.main_history_book, "history_comic" to R.string.main_history_comic,
    "history_movie" to R.string.main_history_movie,
)

/** Adds a tab for each named page of [PageRegistry], runs [select] with the name of the tab chosen, and chooses the first. */
fun TabLayout.addPageTabs(names: List<String>, select: (String) -> Unit) {
    for (name in names) {
        addTab(newTab().setText(titles[name]?.let { context.getString(it) } ?: name).setTag(name), false)
    }
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = select(tab.tag as String)
        override fun onTabUnselected(tab: TabLayout.Tab) {}
        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
    getTabAt(0)?.select()
}

/** Shows the named page of [PageRegistry] in `shelf_container`, creating it the first time, and hides the others. */
fun FragmentManager.showPage(name: String) {
    val tx = beginTransaction()
    fragments.forEach { if (it.tag != name) tx.hide(it) }
    val shown = findFragmentByTag(name)
    if (shown != null) tx.show(shown) else tx.add(R.id.shelf_container, PageRegistry.pages.getValue(name), null, name)
    tx.commitNow()
}
