package com.milanix.novel.main.ui

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.c.ui.arch.XuArchActivity
import com.device.AppInfo
import com.milanix.novel.main.R

/** A plain page of the main routes: a title bar with a back arrow and one text. */
abstract class TitledPageActivity(private val titleId: Int) : XuArchActivity(R.layout.activity_page) {
    override fun setupViews() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setTitle(titleId)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_content)!!.text = content()
    }

    open fun content(): String = ""
}

/** Route `find`. */
class FindActivity : TitledPageActivity(R.string.main_title_find)

/** Route `group`. */
class GroupActivity : TitledPageActivity(R.string.main_title_group)

/** Route `feedback`. */
class FeedbackActivity : TitledPageActivity(R.string.main_title_feedback)

/** Route `history`. */
class HistoryActivity : TitledPageActivity(R.string.main_title_history)

/** Route `about`: the app's name and version. */
class AboutActivity : TitledPageActivity(R.string.main_settings_about) {
    override fun content(): String = getString(R.string.app_name) + " V" + AppInfo.versionName(this)
}
