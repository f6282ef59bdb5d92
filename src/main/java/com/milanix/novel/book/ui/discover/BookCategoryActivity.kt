/*
 * Hosts an all-categories page and an all-tags page in a ViewPager2 linked to a TabLayout, under a
 * white, light-styled status bar. The toolbar's navigation and the search button to book/search
 * are wired here. The category intent extra selects the tag mode: when it equals "tag", an action
 * is posted to the pager and the title changes to the tag title.
 */
package com.milanix.novel.book.ui.discover

import android.graphics.Color
import android.view.Window
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.A6.ActionRunnable
import com.actions.TabTitleProvider
import com.milanix.novel.book.R
import com.common.widget.CenteredTitleBar
import com.c.ui.arch.XuArchActivity
import com.milanix.novel.lambda.Function1Dispatcher
import com.extras.IntentExtra
import com.google.android.material.tabs.TabLayout
import com.zenlavia.TextUtil
import com.routeview.setRoute
import com.tabs.TabPagerLinker
import com.tabs.TabSelectedListener
import com.tabs.TabTextSizeListener as TabStyle
import com.movie.detail.callbacks.ClickDispatcher
import com.uikit.TabPagerAdapter
import com.views.bindView
import com.util.WindowUtils

class BookCategoryActivity : XuArchActivity(R.layout.activity_book_category) {

    /**
     * Read from the "category" extra and compared only with "tag". Every other value leaves the
     * pager and title as they are set up.
     */
    private val tab: String by IntentExtra("category", 2)
    val toolbar: CenteredTitleBar by bindView(R.id.toolbar)
    private val tabs: TabLayout by bindView(R.id.tabs)
    val pager: ViewPager2 by bindView(R.id.pager)
    private val searchButton: ImageView by bindView(R.id.btn_search)

    override fun initView() {
        WindowUtils.statusBarOf(this).apply {
            (this.window as Window).setStatusBarColor(Color.WHITE)
            lightStatusBar(true)
        }
        toolbar.setNavigationOnClickListener(ClickDispatcher(this, 19))
        searchButton.setRoute("book/search")
        // The order of this list sets the page order for both the pager adapter and the tab title
        // provider.
        val tabNames = listOf(
            getString(R.string.common_title_all_category),
            getString(R.string.common_title_all_tag),
        )
        pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        pager.adapter = TabPagerAdapter(this, tabNames, 3)
        // Two listeners are stacked: one switches tab text between the two sizes, and one forwards
        // selections to this activity's dispatcher.
        tabs.addOnTabSelectedListener(TabStyle(14f, 16f))
        tabs.addOnTabSelectedListener(TabSelectedListener(Function1Dispatcher(this, 16), 2))
        TabPagerLinker(
            tabs,
            pager,
            TabTitleProvider(tabNames, 16, this),
        ).link()
        if (tab == "tag") {
            // Posting defers the action until after the linker has run and the pager has been
            // queued for layout.
            pager.post(ActionRunnable(this, 7))
            toolbar.setTitle(TextUtil.stringOf(this, R.string.common_tab_tag_book))
        }
    }

    /**
     * Intentionally empty; this screen requests nothing itself.
     */
    override fun loadData(refresh: Boolean) {
    }
}
