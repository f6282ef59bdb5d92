/*
 * Shows the user's favorites in four tabs (book, comic, video, movie) over a ViewPager2. A toolbar
 * key switches the shared FavoritesViewModel between browsing and editing. The TabLayoutMediator
 * keeps tabs and pages in step, a tab listener also moves the pager without animation, and the
 * starting tab comes from the tab extra. Pages reach the view model through booksMutable, which
 * returns the same activity-scoped instance.
 */
package com.milanix.novel.user.ui

import android.graphics.Color
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.milanix.novel.user.R
import com.b.widget.CenteredTitleBar
import com.common.FavoritesViewModel
import com.c.ui.arch.XuArchActivity
import com.extras.ExtraDelegate
import com.google.android.material.tabs.TabLayout
import com.pager.TabFavorPagerAdapter
import com.window.WindowUtils
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import com.tabs.TabSelectedListener
import com.tabs.TabTextSizeListener
import com.views.bindView
import com.zalratec.ActionLambda

/**
 * 我的收藏
 */
class FavorActivity : XuArchActivity(R.layout.activity_favor) {

    /**
     * Activity-scoped; booksMutable hands out this same instance.
     */
    private val viewModel by viewModels<FavoritesViewModel>()

    /** The pages' delete key and editing state (set on each tab change). */
    val booksMutable: FavoritesViewModel get() = viewModel

    private val toolbar by bindView<CenteredTitleBar>(R.id.toolbar)

    private val tabs by bindView<TabLayout>(R.id.tabs)

    private val pager by bindView<ViewPager2>(R.id.pager)

    private var tab: String by ExtraDelegate("", 2)

    override fun initView() {
        val statusBar = WindowUtils.statusBarController(this)
        statusBar.window.statusBarColor = Color.WHITE
        statusBar.setLightStatusBar(true)

        toolbar.setNavigationOnClickListener {
            finish()
        }
        // 编辑 starts picking rows; 删除 then removes the picked rows of the page the delete key names.
        val edit = toolbar.menu.add(R.string.user_favor_edit).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        edit.setOnMenuItemClickListener {
            // Order matters here. While editing, the delete request is posted with the current key
            // before editing is switched off, so the second tap deletes and then leaves edit mode;
            // the first tap only turns editing on.
            if (viewModel.editing.value == true) viewModel.deleteEvent.value = viewModel.deleteKey.value
            viewModel.setEditing(viewModel.editing.value != true)
            true
        }
        // The title follows the editing state, so it reads delete while editing and edit
        // otherwise.
        viewModel.editing.observe(this) { edit.setTitle(if (it) R.string.user_favor_delete else R.string.user_favor_edit) }

        mutableListOf<String>()

        val names = listOf(
            getString(R.string.common_tab_book),
            getString(R.string.common_tab_comic),
            getString(R.string.common_tab_video),
            getString(R.string.common_tab_movie)
        )

        pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        pager.adapter = TabFavorPagerAdapter(this, names, 7)

        tabs.addOnTabSelectedListener(TabTextSizeListener(14f, 16f))
        tabs.addOnTabSelectedListener(TabSelectedListener({ selected -> pager.setCurrentItem(selected.position, false) }, 2))
        tabs.addOnTabSelectedListener(TabSelectedListener(ActionLambda(this, 12), 2))

        // Each tab's tag is its page index, and its label comes from names at the same index.
        TabMediator(tabs, pager) { tabItem, position ->
            tabItem.text = names[position]
            tabItem.tag = position
        }.attach()

        // Maps the extra to a tab. "novel" and any unknown or empty value open the book tab; for
        // example, "movie" selects index 3.
        val index = when (tab) {
            "comic" -> TAB_INDEX_COMIC
            "movie" -> TAB_INDEX_MOVIE
            "novel" -> TAB_INDEX_BOOK
            "video" -> TAB_INDEX_VIDEO
            else -> TAB_INDEX_BOOK
        }
        // The mediator attached above moves the pager along with the selected tab.
        tabs.getTabAt(index)?.select()
    }

    override fun loadData(refresh: Boolean) {

    }

    /**
     * Page positions, in the same order as names.
     */
    companion object {

        private const val TAB_INDEX_BOOK = 0

        private const val TAB_INDEX_COMIC = 1

        private const val TAB_INDEX_VIDEO = 2

        private const val TAB_INDEX_MOVIE = 3
    }
}
