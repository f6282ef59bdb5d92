package com.milanix.novel.main.ui

import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.c.ui.arch.XuArchActivity
import com.device.AppInfo
import com.google.android.material.tabs.TabLayout
import com.history.HistoryViewModel
import com.milanix.novel.lambda.Function0Dispatcher
import com.milanix.novel.main.R
import com.pages.PageRegistry
import com.shelf.addPageTabs
import com.shelf.showPage

/** A plain page of the main routes: a title bar with a back arrow and one text. */
abstract class TitledPageActivity(private val titleId: Int, layoutId: Int = R.layout.activity_page) : XuArchActivity(layoutId) {
    override fun setupViews() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setTitle(titleId)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_content)?.text = content()
    }

    open fun content(): String = ""
}

/** Route `find`. */
class FindActivity : TitledPageActivity(R.string.main_title_find)

/** Route `group`. */
class GroupActivity : TitledPageActivity(R.string.main_title_group)

/** Route `feedback`. */
class FeedbackActivity : TitledPageActivity(R.string.main_title_feedback)

/**
 * Route `history`: the reading and watch histories by type, one tab for each history page registered in
 * [PageRegistry]; the tab chosen sets the view model's type, and the page of that type shows.
 */
class HistoryActivity : TitledPageActivity(R.string.main_title_history, R.layout.activity_history) {
    @JvmField
    val viewModelLazy: Lazy<HistoryViewModel> = viewModels()

    /** The name of the history page chosen. */
    @JvmField
    var currentType = ""

    override fun setupViews() {
        super.setupViews()
        viewModelLazy.value.typeData.observe(this) { supportFragmentManager.showPage(it) }
        val types = PageRegistry.pages.keys.filter { it.startsWith("history") }
        findViewById<TabLayout>(R.id.shelf_tabs)!!.addPageTabs(types) {
            currentType = it
            Function0Dispatcher(this, 24).invoke()
        }
    }
}

/** Route `about`: the app's name and version. */
class AboutActivity : TitledPageActivity(R.string.main_settings_about) {
    override fun content(): String = getString(R.string.app_name) + " V" + AppInfo.versionName(this)
}
