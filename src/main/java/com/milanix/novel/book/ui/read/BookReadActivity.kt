/*
 * Runs the novel reader screen. initView connects view-model LiveData, reader settings and
 * event-bus events to numbered ReadActivityCallback and ReadActivityAction handlers, then loads
 * the book. Reading time is measured per foreground session from startTimeMs: onResume resets it,
 * and onPause adds the session to a daily total that starts over when the date changes.
 * checkReadTime adds the running session to that stored total and requests a reward once the
 * configured minutes are reached, at most once per activity instance. startTimeTracking runs when
 * the window attaches and launches a ScreenOnTask coroutine based on the screen-on setting.
 */
package com.milanix.novel.book.ui.read

import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import com.ads.AdHelper
import com.api.ServiceLocator
import com.appconfig.ActivityTracker
import com.appconfig.ConfigProvider
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.view.GuideView
import com.barstyle.BarStyle
import com.bindingfactory.BookReadBindingFactory
import com.bookmodel.BookViewModel
import com.ixleza.CommonCallback
import com.click.ViewClickUtils
import com.c.ui.arch.XuArchActivity
import com.databinding.ActivityBookReadBinding
import com.dialog.LoadingDialog
import com.event.EventBus
import com.helper.LifecycleHelper
import com.zenlavia.Logger
import com.readersettings.ReadTimeStore
import com.nativead.NativeAdHelper
import com.popup.ChapterPopup
import com.popup.ConfirmDialog
import com.popup.ReadSettingPopup
import com.readaction.ReadActivityAction
import com.readaction.ReadActivityCallback
import com.readaction.ReadActivityListener
import com.readaction.ScreenOnTask
import com.readersettings.ReaderLifecycleObserver
import com.settings.ReaderSettings
import com.state.StateViewModel
import com.settings.ReaderSettings as ReaderSettings2
import com.zenvaren.AppInitializer
import com.readmodel.ReadViewModel
import com.request.RequestUtils
import com.taskapi.TaskService
import com.viewbind.ViewBindings
import com.viewutil.ViewInsets
import com.windowutil.WindowUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BookReadActivity : XuArchActivity(R.layout.activity_book_read) {

    var loadingDialog: LoadingDialog? = null
    var menuHelper: ReadSettingPopup? = null
    var chapterHelper: ChapterPopup? = null

    val lifecycleHelper = LifecycleHelper(this)
    val bookViewModel: BookViewModel by viewModels()
    val readViewModel: ReadViewModel by viewModels()
    private val detailViewModel: AppInitializer by viewModels()
    private val stateViewModel: StateViewModel by viewModels()
    val binding: ActivityBookReadBinding by ViewBindings.bindingLazy(this, BookReadBindingFactory(this))

    /**
     * Set once the reward request is sent, so later checkReadTime calls in this activity never
     * send it again.
     */
    var readTimeReached = false
    /**
     * The running ScreenOnTask coroutine; each startTimeTracking call replaces it.
     */
    var loopJob: Job? = null
    var timeLimitMs = 0L
    /**
     * Start of the current foreground session; onResume resets it, so each pause adds only the
     * time since the last resume.
     */
    var startTimeMs = System.currentTimeMillis()

    /**
     * Falls back to 30 minutes when the config, its task setting or the value is null.
     */
    val novelReadTimeMinutes =
        ConfigProvider.appConfig()
            ?.taskSetting?.novelReadTime
            ?: 30

    /**
     * Reward threshold in seconds; for example, the default 30 minutes gives 1800.
     */
    val readTimeLimitSeconds = novelReadTimeMinutes * 60
    override fun initView() {

        val systemBar = WindowUtils.systemBar(this)
        BarStyle.applyDefault(systemBar)
        systemBar.darkFont(true)
        systemBar.barColor(0)
        // The padding is set after layout so the status bar height can be read from the laid-out
        // view, which pushes the menu below the status bar.
        binding.lytMenu.doOnLayout {
            it.setPadding(
                0,
                ViewInsets.statusBarHeight(binding.lytMenu),
                0,
                0
            )
        }

        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        lifecycle.addObserver(ReaderLifecycleObserver(this))

        ReaderSettings2.eyeCare.observe(this, ReadActivityCallback(this, 17))

        ReaderSettings2.fullScreen.observe(this, ReadActivityCallback(this, 2))

        ReaderSettings2.autoRead.observe(this, ReadActivityCallback(this, 9))

        bookViewModel.init(intent, ReadActivityAction(this, 7))
        readViewModel.handleIntent(intent)

        readViewModel.load()

        ViewClickUtils.debounceClick(binding.btnMenu, 2000L, ReadActivityCallback(this, 12))

        binding.bottomMenu.setOnHiddenListener(ReadActivityAction(this, 9))


        bookViewModel.currentChapter.observe(this, ReadActivityCallback(this, 13))
        bookViewModel.readPage.observe(this, CommonCallback(9))
        bookViewModel.drawPage.observe(this, ReadActivityCallback(this, 14))
        bookViewModel.displayContent.observe(this, ReadActivityCallback(this, 15))
        bookViewModel.favor.observe(this, ReadActivityCallback(this, 22))
        bookViewModel.favorCount.observe(this, ReadActivityCallback(this, 23))
        ReaderSettings2.floatingWindow.observe(this, ReadActivityCallback(this, 24))
        bookViewModel.preloadChapter.observe(this, ReadActivityCallback(this, 25))
        bookViewModel.preloadNextCover.observe(this, ReadActivityCallback(this, 26))
        bookViewModel.adDisplay.observe(this, ReadActivityCallback(this, 27))
        bookViewModel.previewState.observe(this, CommonCallback(8))
        bookViewModel.volumeSound.observe(this, ReadActivityCallback(this, 0))
        // touches the view model so it is created here
        bookViewModel
        AdHelper.preload("reader_between_page")
        NativeAdHelper.register(this, ReadActivityAction(this, 1))
        ReaderSettings2.pageStyle.observe(this, ReadActivityCallback(this, 1))
        ReaderSettings2.showStatusBar.observe(this, ReadActivityCallback(this, 3))
        bookViewModel.showReadMenu.observe(this, ReadActivityCallback(this, 4))
        bookViewModel.readChapter.observe(this, ReadActivityCallback(this, 5))
        ReaderSettings2.brightness.observe(this, ReadActivityCallback(this, 6))

        // The guide overlay is added on top of the content only when the flag asks for it.
        if (GuideView.shouldShowGuide) {
            GuideView(this, null).apply {
                binding.lytContent.addView(this)
            }
        }
        EventBus.observe(this, "eventAddFavor", ReadActivityCallback(this, 7))

        loadingDialog = LoadingDialog(this, getString(R.string.common_loading))

        bookViewModel.loadFailed.observe(this, ReadActivityCallback(this, 8))
        chapterHelper =
            ChapterPopup(this, ReadActivityListener(this), ReadActivityAction(this, 3), 4)
        menuHelper = ReadSettingPopup(this, ReadActivityAction(this, 4), ReadActivityAction(this, 5), ReadActivityAction(this, 6))
        bookViewModel.popularContent.observe(this, ReadActivityCallback(this, 10))
        readViewModel.remindTip.observe(this, ReadActivityCallback(this, 11))
        bookViewModel.reader.lockEvent.observe(this, ReadActivityCallback(this, 28))
        bookViewModel.reader.selectFontEvent.observe(this, ReadActivityCallback(this, 29))
        bookViewModel.reader.noNextPageEvent.observe(this, ReadActivityCallback(this, 30))
        bookViewModel.reader.downloadEvent.observe(this, ReadActivityCallback(this, 31))
        bookViewModel.reader.shareEvent.observe(this, ReadActivityCallback(this, 32))

        // touches the view model so it is created here
        detailViewModel
        EventBus.post("eventDetachContinue")
        ActivityTracker.showContinue = false

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.log("screen on")
        startTimeTracking()
    }

    fun startTimeTracking() {
        // screen-on duration for the option selected in the reader settings
        timeLimitMs = when (ReaderSettings.screenOnIndex()) {
            1 -> -1L
            // Index 1 maps to -1 and any index outside 1 to 4 maps to 0; for example, index 3
            // gives 30 * 60 * 1000 = 1,800,000 ms.
            2 -> 15 * 60 * 1000L
            3 -> 30 * 60 * 1000L
            4 -> 60 * 60 * 1000L
            else -> 0L
        }
        // Cancelling first keeps only one ScreenOnTask running when the window attaches again.
        loopJob?.cancel()
        loopJob = lifecycleScope.launch(block = ScreenOnTask(this, null))
    }


    fun checkReadTime() {
        // Nothing is counted unless the read view model reports that timing is on.
        if (!readViewModel.isTiming()) return
        val currentSession = System.currentTimeMillis() - startTimeMs

        Logger.todayDate()

        // Stored time counts only when the last read date is today; on another date the day's
        // total starts from zero.
        val storedTime = if (Logger.todayDate() == Logger.lastReadDate()) {
            ReadTimeStore.novelReadTime
        } else {
            0L
        }

        val totalTime = storedTime + currentSession
        // Integer division truncates, so 1,799,999 ms gives 1799 s, which stays below an 1800 s
        // limit.
        val realTime = (totalTime / 1000).toInt()
        readViewModel.readSeconds = realTime
        stateViewModel.readTime = totalTime


        // For example, 1,500,000 ms stored plus a 300,000 ms session gives 1800 s, which meets the
        // default limit and sends the reward request.
        if (realTime >= readTimeLimitSeconds && !readTimeReached) {
            // The flag is set before the request is built, so a repeat call while the request is
            // in flight sends no second one.
            readTimeReached = true

            val request = RequestUtils.request(
                ServiceLocator.create(TaskService::class.java).getReward("200"),
                this,
                ReadActivityCallback(this, 19)
            )
            request.onError = ReadActivityCallback(this, 20)
            request.onFinish.add(ReadActivityAction(this, 11))

        }
    }


    /**
     * The event is posted on every back press, whether the activity closes at once or the
     * add-to-library dialog is shown first.
     */
    override fun onBackPressed() {
        EventBus.post("eventLoadDetail")

        if (readViewModel.isInLibrary()) {
            super.onBackPressed()
        } else {
            // add this book to bookshelf before exiting reader
            val dialog =
                ConfirmDialog(
                    this,
                    getString(R.string.book_dialog_add_library),
                    ReadActivityAction(this, 0),
                    ReadActivityAction(this, 2),
                    ReadActivityAction(this, 8)
                )
            dialog.show()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Logger.log("BookReadActivity.onLowMemory")
    }

    override fun onPause() {
        super.onPause()
        bookViewModel.onActivityPause()

        // Time spent in the foreground since the last onResume.
        val addTime = System.currentTimeMillis() - startTimeMs
        val todayDate = Logger.todayDate()

        Logger.log("novelReadTime addTime[$addTime] lastReadDate[${Logger.lastReadDate()}] todayDate[$todayDate]")
        // On the same day this session is added to the stored total; on a new day the total
        // restarts from this session and today's date is stored.
        if (Logger.todayDate() == Logger.lastReadDate()) {
            Logger.setNovelReadTime(ReadTimeStore.novelReadTime + addTime)
        } else {

            Logger.setNovelReadTime(0L)
            Logger.setNovelReadTime(addTime)
            ReadTimeStore.novelReadDate =
                Logger.todayDate()
        }
        Logger.log("xLog =>TimeSpan")
        // Reports the session window, from startTimeMs to now, together with the current book,
        // chapter position and chapter count.
        Logger.reportReadTime(
            bookViewModel.book.bookId,
            bookViewModel.chapterId,
            bookViewModel.book.chapterIndex,
            bookViewModel.book.chapterCount,
            startTimeMs,
            System.currentTimeMillis(),
            "novel"
        )
    }

    override fun onResume() {
        super.onResume()
        WindowUtils.applyWindowMode(window, true)
        // Resetting here makes the session counted by onPause and checkReadTime start at the
        // latest resume, not at creation.
        startTimeMs = System.currentTimeMillis()
    }
}
