package com.readaction

import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.state.StateViewModel
import com.milanix.novel.book.ui.read.BookReadActivity
import com.milanix.novel.book.ui.reader.data.ReadingPage
import com.milanix.novel.book.ui.reader.util.PageTurnMode
import com.windowutil.WindowUtils
import com.zalratec.ReaderViewModel
import com.zenlavia.Logger

/**
 * The reader screen's observers and result callbacks: [kind] picks what the value does to the
 * screen (page shown, menu toggled, settings applied, reward answered, ...).
 */
class ReadActivityCallback(private val activity: BookReadActivity, private val kind: Int) : Observer<Any?>, (Any?) -> Unit {
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (kind) {
            // page-turn mode
            1 -> binding.readView.pageTurnMode = value as PageTurnMode
            // full screen
            2 -> WindowUtils.applyWindowMode(activity.window, value == true)
            // the middle of the page was tapped: open or close the menu
            4 -> if (value != null) toggleMenu()
            // window brightness: below 0 follows the system
            6 -> activity.window.attributes = activity.window.attributes.apply {
                screenBrightness = (value as? Float)?.takeIf { it >= 0f } ?: WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            }
            7 -> activity.bookViewModel.reader.setFavorite(true)
            8 -> if (value != null) Toast.makeText(activity, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
            10, 11 -> (value as? String)?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
            // the menu button
            12 -> toggleMenu()
            13 -> binding.readView.showChapter(value as ReaderViewModel.ChapterPages)
            14 -> binding.readView.showPage(value as ReadingPage?)
            // loading state of a chapter
            15 -> if (value == true) activity.loadingDialog?.show() else activity.loadingDialog?.dismiss()
            // the reward granted (gold)
            19 -> Toast.makeText(activity, "阅读奖励 +$value", Toast.LENGTH_SHORT).show()
            20 -> Logger.log("reader reward failed $value")
            22 -> {
                activity.readViewModel.inLibrary = value == true
                ViewModelProvider(activity)[StateViewModel::class.java].reader = activity.bookViewModel.reader
            }
            // 0 volume keys, 3 status bar, 5 chapter read, 9 auto read, 17 eye care, 23-27 counts, previews and ads: nothing to show
            else -> Unit
        }
    }

    private fun toggleMenu() {
        val menu = activity.binding.bottomMenu
        if (menu.isMenuShowing()) menu.animateOut() else menu.show()
    }
}
