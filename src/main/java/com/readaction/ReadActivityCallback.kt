package com.readaction

import android.net.Uri
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.state.StateViewModel
import com.milanix.novel.book.ui.read.BookReadActivity
import com.milanix.novel.book.ui.reader.data.ReadingPage
import com.milanix.novel.book.ui.reader.util.PageTurnMode
import androidx.appcompat.app.AlertDialog
import com.milanix.novel.book.ui.reader.view.ScrollReadView
import com.milanix.novel.book.ui.reader.view.TurnReadView
import com.fendarel.Router
import com.settings.ReaderSettings
import com.ui.SlideAnimator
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
            // page-turn mode: the reader view shows the turn or the scroll view for it
            1 -> {
                activity.bookViewModel.reader.contentView = binding.readerView
                binding.readerView.pageTurnMode = value as PageTurnMode
                binding.readerView.switchReadView()
            }
            // full screen
            2 -> WindowUtils.applyWindowMode(activity.window, value == true)
            // the middle of the page was tapped: open or close the menu
            4 -> if (value != null) toggleMenu()
            // window brightness: below 0 follows the system
            6 -> activity.window.attributes = activity.window.attributes.apply {
                screenBrightness = (value as? Float)?.takeIf { it >= 0f } ?: WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            }
            // the book was put in the library (by whoever posted eventAddFavor): the reader's favour flag follows
            7 -> activity.bookViewModel.reader.favor.value = true
            8 -> if (value != null) Toast.makeText(activity, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
            10, 11 -> (value as? String)?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
            // the menu button
            12 -> toggleMenu()
            13 -> (binding.readerView.getChildAt(0) as? TurnReadView)?.showChapter(value as ReaderViewModel.ChapterPages)
            14 -> when (val view = binding.readerView.getChildAt(0)) {
                is TurnReadView -> view.showPage(value as ReadingPage?)
                is ScrollReadView -> view.reloadContent()
            }
            // a chapter was loaded: the scroll view takes the pages that follow
            25 -> (binding.readerView.getChildAt(0) as? ScrollReadView)?.reloadContent()
            // auto reading runs on the scroll view, whatever the page-turn mode
            9 -> if (binding.readerView.pageTurnMode != PageTurnMode.None) {
                binding.readerView.automated = value == true
                binding.readerView.switchReadView()
            }
            // the screen-on time chooser
            28 -> {
                val times = activity.resources.getStringArray(com.milanix.novel.book.R.array.book_read_auto_lock_times)
                AlertDialog.Builder(activity).setSingleChoiceItems(times, ReaderSettings.lockScreenMode) { dialog, which ->
                    ReaderSettings.updateLockScreen(which)
                    activity.startTimeTracking()
                    dialog.dismiss()
                }.show()
            }
            // the font list slides in
            29 -> {
                binding.selectFont.visibility = android.view.View.VISIBLE
                SlideAnimator.slide(binding.selectFont, 0) {}
            }
            // the menu's 下载: every chapter into the library
            31 -> activity.bookViewModel.reader.downloadAll()
            // the menu's 分享: the invite page, as the comic reader's
            32 -> Router.open(activity, Uri.parse("user/invite"))
            // loading state of a chapter
            15 -> if (value == true) activity.loadingDialog?.show() else activity.loadingDialog?.dismiss()
            // the reward granted (gold)
            19 -> Toast.makeText(activity, "阅读奖励 +$value", Toast.LENGTH_SHORT).show()
            20 -> Logger.log("reader reward failed $value")
            22 -> {
                activity.readViewModel.inLibrary = value == true
                ViewModelProvider(activity)[StateViewModel::class.java].reader = activity.bookViewModel.reader
            }
            // past the last page of the last chapter: the book's end page, as the comic reader opens comic/end
            30 -> {
                Router.open(activity, Uri.parse("book/end?bookId=${activity.bookViewModel.reader.bookInfo.bookId}"))
                activity.finish()
            }
            // 0 volume keys, 3 status bar, 5 chapter read, 17 eye care, 23, 24, 26, 27 counts, previews and ads: nothing to show
            else -> Unit
        }
    }

    private fun toggleMenu() {
        val menu = activity.binding.bottomMenu
        if (menu.isMenuShowing()) menu.animateOut() else menu.show()
        // auto reading holds still while the menu is open
        val showing = menu.isMenuShowing()
        activity.binding.readerView.menuShowing = showing
        activity.bookViewModel.reader.autoPaused = showing
        (activity.binding.readerView.getChildAt(0) as? ScrollReadView)?.reloadContent()
    }
}
