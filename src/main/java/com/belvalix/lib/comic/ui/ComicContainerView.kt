/*
 * Hosts the comic reader screen: it inflates the reader layout, wires the menu buttons and
 * observes events from a ChapterRepository taken from the host activity's ViewModelStore.
 * ComicReaderView looks up the same class in the same store, so both views work on one instance.
 * While the menu is open, ComicReaderView intercepts touch-down and hands model.menuEvent to
 * HashHelper.call, and the menuEvent observer here runs toggleMenu to show or hide the top and
 * bottom panels. Report, catalog and download logging require the callback from setCallBack to be
 * a ComicReadCallback whose activity is a ComicReadActivity. Download progress arrives over
 * EventBus and drives the bottom hint, whose state is kept in hintVisible.
 */
package com.belvalix.lib.comic.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.analytics.Analytics
import com.app.ActivityTracker
import com.app.AppHolder
import com.account.VipStatus
import com.milanix.novel.comic.ui.read.ComicReadActivity
import com.callback.ComicCallBack
import com.clicks.ViewClickUtils
import com.comicreader.app.R
import com.welbeno.reader.binding.ComicReaderBinding
import com.download.LocaleUtil
import com.event.EventBus
import com.sybelix.HashHelper
import com.network.NetBudManager
import com.readcallback.ComicReadCallback
import com.welbeno.ui.callbacks.ChapterRepository
import com.belvalix.lib.comic.data.DownTask
import com.belvalix.lib.comic.service.ComicDownloadService
import com.request.RequestUtils
import com.fendarel.Router
import com.stats.KvStoreSettings
import com.zenlavia.Logger
import com.toast.ToastHelper
import com.viewutil.ViewUtils
import com.window.WindowUtils
import kotlinx.coroutines.launch

class ComicContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only through setCallBack and null until then; methods that read it skip their callback
     * work while it is null.
     */
    private var callBack: ComicCallBack? = null

    // 底部额外信息提示的可视性
    private var hintVisible = false

    /**
     * Resolved lazily from the activity's ViewModelStore on first use, so it is the same instance
     * that ComicReaderView resolves.
     */
    private val model: ChapterRepository by ViewModelLazy(
        ChapterRepository::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )
    /**
     * Construction throws ClassCastException if the view gets any context that is not an
     * AppCompatActivity.
     */
    private val activity: AppCompatActivity = context as AppCompatActivity

    /**
     * Inflating with this as parent and attach set to true adds the layout as a child of this
     * view; init reads it first, so inflation happens during construction.
     */
    private val binding: ComicReaderBinding by lazy {
        ComicReaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.tvTitle.setOnClickListener {
            reportComic()
        }
        binding.btnClose.setOnClickListener {
            hideMenu()
        }
        binding.btnHide.setOnClickListener {
            hideMenu()
        }
        binding.btnFavor.setOnClickListener { model.toggleFavor() }
        binding.btnShare.setOnClickListener { Router.open(activity, Uri.parse("user/invite")) }
        binding.btnDetail.setOnClickListener { Router.open(activity, Uri.parse("comic/detail?comicId=${model.comicId()}")) }
        binding.btnComment.setOnClickListener { Router.open(activity, Uri.parse("comic/comments?comicId=${model.comicId()}")) }
        binding.btnFeedback.setOnClickListener { reportComic() }
        binding.viewMask.setOnClickListener {
            hideMenu()
        }
        // Prev, download and next go through ViewClickUtils.setOnClickDelay with 1000 ms instead
        // of a plain listener.
        ViewClickUtils.setOnClickDelay(binding.btnPrev, 1000L) { goPrevChapter() }
        binding.btnCatalog.setOnClickListener {
            // The button's selected state stands for an open catalog, so each click asks for the
            // opposite state.
            setCatalogVisible(!it.isSelected)
        }
        ViewClickUtils.setOnClickDelay(binding.btnDownload, 1000L) { clickComicDownload() }
        ViewClickUtils.setOnClickDelay(binding.btnNext, 1000L) { goNextChapter() }
        binding.btnRetry.setOnClickListener {
            reloadData()
        }
        // Observers are bound to the activity's lifecycle, not to this view's.
        model.titleEvent.observe(activity) { refreshTitle() }
        model.catalogEvent.observe(activity) { goCatalogChapter(it) }
        model.locateEvent.observe(activity) { locationCurrent() }
        model.menuEvent.observe(activity) { toggleMenu(it) }
        model.readChapterEvent.observe(activity) { updateReadChapter() }
        model.favorState.observe(activity) { binding.btnFavor.isSelected = it }
        // Both EventBus handlers ignore events unless LocaleUtil.comicId matches the comic in the
        // model.
        EventBus.subscribe(activity, "comic_downing") { onDownloading(it) }
        EventBus.subscribe(activity, "comic_over") { onDownloadOver(it) }
        // 布局完成后把顶部和底部菜单移出屏幕
        doOnLayout {
            binding.lytTop.setPadding(0, 10, 0, 0)
            // UNSPECIFIED mode makes the width and height only hints, so each panel reports its
            // natural height.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED)
            binding.lytTop.measure(widthSpec, heightSpec)
            binding.lytBottom.measure(widthSpec, heightSpec)
            // Shifting each panel by its own height puts the top one above the view and the bottom
            // one below it; lytTop.translationY then turns negative, which isMenuVisible reads as
            // hidden.
            binding.lytTop.translationY = -binding.lytTop.measuredHeight.toFloat()
            binding.lytBottom.translationY = binding.lytBottom.measuredHeight.toFloat()
        }
    }

    /**
     * 刷新标题
     */
    private fun refreshTitle() {
        binding.tvTitle.text = model.chapterTitle()
    }

    /**
     * 举报当前章节
     */
    private fun reportComic() {
        // The comic id comes from the activity and the chapter id from the model.
        callBack?.let {
            val chapterId = model.currentChapterId()
            val curActivity = (it as ComicReadCallback).activity as ComicReadActivity
            val url = "comic/report?comicId=${curActivity.comicId()}&chapterId=$chapterId"
            val bundle = Bundle()
            val uri = Uri.parse(url)
            Router.navigate(curActivity, uri, bundle, null, HashHelper.toRoute(uri, "parse(uri)"))
        }
    }

    /**
     * 点击"下载"按钮
     */
    private fun clickComicDownload() {
        // Non-VIP users get -1 posted to catalogEvent, which goCatalogChapter treats as a request
        // to show the VIP dialog.
        if (!VipStatus.isVip()) {
            model.catalogEvent.post(-1)
            return
        }
        if (!NetBudManager.isNetworkAvailable(ActivityTracker.context())) {
            ToastHelper.showRes(this, R.string.common_tip_not_network)
            return
        }
        // 下载次数只统计当天
        val todayCount = if (Logger.today() == KvStoreSettings.downloadDate) Logger.downloadCount() else 0
        // The stored count applies only when KvStoreSettings.downloadDate equals Logger.today().
        // For example, with a daily max of 5, a count of 5 from the same date is refused with 5 in
        // the toast, while the same count from an earlier date counts as 0 and goes on.
        if (todayCount < Logger.downloadDayMax()) {
            // This block only records the download and reports an analytics event; the download
            // below starts even when callBack is null.
            callBack?.let {
                val curActivity = (it as ComicReadCallback).activity as ComicReadActivity
                val comicId = curActivity.comicId()
                if (comicId.isNotEmpty()) {
                    Logger.recordDownload(comicId, "comic")
                }
                val comicIdStr = curActivity.comicId()
                if (comicIdStr.isNotEmpty()) {
                    if (Analytics.instance != null) {
                        ViewClickUtils.reportEvent(
                            AppHolder.context(),
                            "2",
                            mapOf("comicId" to comicIdStr) + RequestUtils.commonParams()
                        )
                    }
                    mapOf("uk_comicId" to comicIdStr, "uk_userId" to VipStatus.user.id)
                }
            }
            // Source id is empty and start id is -1, while the end id comes from
            // model.downloadEndId(). These fields reach ComicDownloadService as extras with action
            // start.
            val downTask = DownTask(model.comicId(), "", -1, model.downloadEndId())
            val intent = Intent(activity, ComicDownloadService::class.java)
            intent.action = "start"
            intent.putExtra("book_id", downTask.bookId)
            intent.putExtra("source_id", downTask.sourceId)
            intent.putExtra("start_id", downTask.startId)
            intent.putExtra("end_id", downTask.endId)
            activity.startService(intent)
            // The daily count rises as soon as the service start is requested, not when the
            // download finishes.
            Logger.addDownloadCount()
            ToastHelper.showRes(this, R.string.common_tip_downloading)
        } else {
            ToastHelper.showText(
                this, String.format(
                    Logger.getString(R.string.common_tip_download_day_max),
                    Logger.downloadDayMax()
                )
            )
        }
    }

    fun setCallBack(comicCallBack: ComicCallBack) {
        this.callBack = comicCallBack
    }

    /**
     * 定位章节
     */
    private fun locationCurrent() {
        setCatalogVisible(true)
    }

    /**
     * 跳转某一章节
     */
    private fun goCatalogChapter(i: Int) {
        // Negative indexes, such as the one clickComicDownload posts for non-VIP users, only show
        // the activity's VIP dialog if it has one.
        if (i < 0) {
            callBack?.let {
                ((it as ComicReadCallback).activity as ComicReadActivity).vipDialog?.show()
            }
            return
        }
        val callback = callBack ?: return
        model.comicId()
        val loadChapterId: String
        // The id comes from whichever cached chapter already has index i. For example, with
        // currentIndex 4 and i 5, a nextChapter whose index is 5 supplies its id. If none matches,
        // loadChapter(i) is launched and the id stays empty for this call.
        if (i == model.currentIndex) {
            loadChapterId = model.currentChapterId()
        } else {
            loadChapterId = if (i == model.currentIndex + 1 && model.nextChapter != null && model.nextChapter!!.index == i) {
                model.nextChapter!!.id
            } else if (i == model.currentIndex - 1 && model.prevChapter != null && model.prevChapter!!.index == i) {
                model.prevChapter!!.id
            } else if (model.localChapter != null && model.localChapter!!.index == i) {
                model.localChapter!!.id
            } else if (model.jumpChapter != null && model.jumpChapter!!.index == i) {
                model.jumpChapter!!.id
            } else {
                model.viewModelScope.launch { model.loadChapter(i) }
                ""
            }
            ViewUtils.log("--- loadChapterId  $i - $loadChapterId")
        }
        val curActivity = (callback as ComicReadCallback).activity as ComicReadActivity
        // Without a VIP dialog on the activity nothing more happens. With one, an empty id ends in
        // a toast; otherwise the window flag is set to false and the dialog is shown.
        if (curActivity.vipDialog != null) {
            if (loadChapterId.isEmpty()) {
                ToastHelper.showInActivity(curActivity, "解锁章节加载异常")
                return
            }
            WindowUtils.setWindowFlag(curActivity.window, false)
            curActivity.vipDialog?.show()
        }
    }

    /**
     * 打开一章节
     */
    fun openChapter(id: String, chapterId: String) {
        // The model is told first; the reader view is then taken from readerView.verticalReader,
        // or created if there is none.
        model.openChapter(id, chapterId)
        val view = binding.readerView
        val reader = view.verticalReader ?: VerticalReaderView(view.context, null)
        // Only an unattached reader replaces the container's children, so repeated calls don't
        // stack readers.
        if (!reader.isAttachedToWindow) {
            view.removeAllViews()
            view.addView(reader)
        }
        view.verticalReader = reader
    }

    /**
     * 更新正在阅读的章节
     */
    private fun updateReadChapter() {
        model.reload()
    }

    /**
     * 重新加载数据
     */
    fun reloadData() {
        model.reload()
    }

    /**
     * 请求下载完成
     */
    private fun onDownloadOver(logTag: String) {
        // Ignored unless the finished download belongs to the comic being read. The hint is shown
        // at once, and hintVisible lets toggleMenu restore it later.
        if (LocaleUtil.comicId != model.comicId()) return
        binding.lytDownloadHint.visibility = VISIBLE
        hintVisible = true
        model.viewModelScope.launch {
            refreshDownloadDetail(true)
        }
        // Resets the shared LocaleUtil state once the download is over.
        LocaleUtil.status = "waiting"
        LocaleUtil.comicId = ""
        ViewUtils.log("download  EVENT_OVER ${LocaleUtil.status}")
    }

    /**
     * 开始下载
     */
    private fun onDownloading(logTag: String) {
        if (LocaleUtil.comicId != model.comicId()) return
        binding.lytDownloadHint.visibility = VISIBLE
        hintVisible = true
        model.viewModelScope.launch {
            refreshDownloadDetail(false)
        }
        ViewUtils.log("download  EVENT_DOWNING ${LocaleUtil.status}")
    }

    /**
     * 刷新阅读下载信息
     */
    private fun refreshDownloadDetail(finished: Boolean) {
        // Only swaps the text; both callers have already made the hint visible.
        binding.tvDownloadHint.text = if (finished) {
            context.getString(R.string.comic_read_download_completed)
        } else {
            context.getString(R.string.common_tip_downloading)
        }
    }

    /**
     * 记录阅读时长
     */
    fun recordReadTime(startTime: Long) {
        // Reports the span from startTime to the current clock, together with the model's comic,
        // chapter, index and read position.
        Logger.recordReadTime(
            model.comicId(),
            model.currentChapterId(),
            model.currentIndex,
            model.readPosition,
            startTime,
            System.currentTimeMillis(),
            "comic"
        )
    }

    /**
     * 设置阅读进度
     */
    fun setProgress(value: Int) {
        // The value is posted to model.progressEvent rather than applied to any view here.
        model.progressEvent.post(value)
    }

    private fun setCatalogVisible(shouldVisible: Boolean) {
        val isVisible = binding.catalogView.isVisible
        val isSelected = binding.btnCatalog.isSelected
        // Changes happen only when both the catalog's visibility and the button's selection differ
        // from the request. Asking for true while the catalog is hidden and the button unselected
        // shows the catalog; if the two disagree with each other, both stay as they are.
        if (isVisible != shouldVisible && isSelected != shouldVisible) {
            binding.btnCatalog.isSelected = shouldVisible
            binding.catalogView.run { if (shouldVisible) showCatalog() else hideCatalog() }
        }
    }

    // 当前布局是否可见
    fun isMenuVisible(): Boolean {
        // True only when lytMenu is visible and the top panel is not shifted up, so after the
        // doOnLayout offset the menu counts as hidden.
        return binding.lytMenu.isVisible && binding.lytTop.translationY >= 0
    }

    private fun hideMenu() {
        // Only hides the container; the panels keep their translation.
        binding.lytMenu.visibility = View.GONE
    }

    /**
     * 划出 menus, 点一次显示，再次点击隐藏
     */
    private fun toggleMenu(event: Any) {
        ViewUtils.log("eventMenu")
        binding.tvTitle.text = model.chapterTitle()
        ViewUtils.log("reader.eventMenu ${isMenuVisible()}")
        // The title is refreshed on every toggle. An open menu hides its panels, tells the
        // callback and lets touches reach the reader again. Otherwise the container is shown, both
        // panels go to ViewUtils.slide with 0, the hint is restored from hintVisible and
        // ComicReaderView is told to intercept touch-down.
        if (isMenuVisible()) {
            hideMenus()
            callBack?.let {
                (it as ComicReadCallback).setMenuShown(false)
            }
            binding.readerView.interceptTouch = false
            return
        }
        binding.lytMenu.visibility = View.VISIBLE
        ViewUtils.slide(binding.lytTop, 0) {}
        ViewUtils.slide(binding.lytBottom, 0) {}
        binding.lytDownloadHint.visibility = if (hintVisible) View.VISIBLE else View.GONE
        callBack?.let {
            (it as ComicReadCallback).setMenuShown(true)
        }
        binding.readerView.interceptTouch = true
    }

    fun hideMenus() {
        // Each panel's translation is reset to 0 before ViewUtils.slide is called on it, and
        // lytMenu is hidden only in the callback of the bottom slide.
        binding.lytTop.translationY = 0f
        ViewUtils.slide(binding.lytTop, -1) {}
        // Closing the menus also closes the catalog.
        setCatalogVisible(false)
        binding.lytBottom.translationY = 0f
        ViewUtils.slide(binding.lytBottom, 1) {
            hideMenu()
        }
        // 隐藏底部提示，并设置默认不可见
        if (hintVisible) {
            binding.lytDownloadHint.visibility = View.GONE
            hintVisible = false
        }
    }

    /**
     * 隐藏收藏按钮
     */
    fun hideFavorButton() {
        binding.btnFavor.visibility = GONE
    }

    /**
     * 显示前一章节
     */
    private fun goPrevChapter() {
        // Both chapter buttons pass a direction string to model.switchChapter.
        model.switchChapter("prev")
    }

    /**
     * 显示后一章节
     */
    private fun goNextChapter() {
        model.switchChapter("next")
    }
}
