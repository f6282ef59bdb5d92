/*
 * Builds the bottom tab bar from TabRegistry's names and swaps fragments in tab_container as tabs
 * change. All fragment switching goes through showTab. onResume consumes AppLauncher's pendingTab
 * once, clearing it before the tab is shown.
 */
package com.milanix.novel.main.ui

import com.app.AppLauncher
import com.c.ui.arch.XuArchActivity
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.main.R
import com.routing.TabRegistry
import com.views.bindView

/** The main screen: one bottom tab for each fragment registered in [TabRegistry]. */
class MainActivity : XuArchActivity(R.layout.activity_main) {
    private val tabBar: TabLayout by bindView(R.id.tab_bar)

    private val titles = mapOf(
        "home" to R.string.main_tab_home, "comic" to R.string.main_tab_comic, "video" to R.string.main_tab_video,
        "movie" to R.string.main_tab_movie, "shelf" to R.string.main_tab_shelf, "mine" to R.string.main_tab_mine,
    )

    override fun setupViews() {
        // titles.getValue throws for a registered name that has no title entry.
        for (name in TabRegistry.tabs.keys) {
            tabBar.addTab(tabBar.newTab().setText(titles.getValue(name)).setTag(name), false)
        }
        tabBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.tag as String)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Tabs are added unselected, so selecting index 0 fires the listener that shows the first
        // fragment.
        tabBar.getTabAt(0)?.select()
    }

    override fun onResume() {
        super.onResume()
        AppLauncher.instance.pendingTab?.let { AppLauncher.instance.pendingTab = null; showTab(it) }
    }

    /** Selects the tab in the bar and shows its fragment, creating it the first time, and hides the others. */
    fun showTab(name: String) {
        // first throws if no tab has that name.
        val tab = (0 until tabBar.tabCount).map { tabBar.getTabAt(it)!! }.first { it.tag == name }
        // select() fires onTabSelected, which calls showTab again with the tab now selected, so
        // the fragment work runs once.
        if (!tab.isSelected) return tab.select()
        val fm = supportFragmentManager
        val tx = fm.beginTransaction()
        fm.fragments.forEach { if (it.tag != name) tx.hide(it) }
        val shown = fm.findFragmentByTag(name)
        if (shown != null) tx.show(shown) else tx.add(R.id.tab_container, TabRegistry.tabs.getValue(name), null, name)
        // commitNow applies the change at once, so the next findFragmentByTag sees the added
        // fragment.
        tx.commitNow()
    }
}
