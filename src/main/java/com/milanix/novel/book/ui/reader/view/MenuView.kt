/*
 * Draws the reader's overlay menu: a top bar, a bottom chapter controller with a slider and
 * previous/next buttons, and catalog, settings and theme panels of which resetPanels lets at most
 * one be open. All listeners and LiveData/EventBus observers are wired once, the first time the
 * view becomes visible, and they read and write the activity-scoped ReaderViewModel and
 * StateViewModel. show() and animateOut() slide the bars in and out, and the hidden listener runs
 * from the bottom bar's slide block. The downloading flag, set through loadDownloadState, decides
 * in show() and animateOut() whether the download label is shown.
 */
package com.milanix.novel.book.ui.reader.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.milanix.novel.book.R
import com.binding.BindingUtils
import com.click.setDebouncedClick
import com.databinding.BookItem
import com.download.DownloadStateHolder
import com.event.EventBus
import com.feature.FeatureFlags
import com.google.android.material.slider.Slider
import com.sybelix.HashHelper
import com.insets.slideTo
import com.insets.statusBarHeight
import com.zenlavia.Logger
import com.zalratec.ReaderViewModel
import com.zalratec.util.openLink
import com.fendarel.Router
import com.state.StateViewModel
import kotlinx.coroutines.launch

/**
 * 阅读页菜单：
 * - 顶部栏、底部章节控制（上一章、章节进度条、下一章）；
 * - 目录、设置、主题 面板及其开关。
 */
@SuppressLint("ClickableViewAccessibility")
class MenuView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Inflated lazily into this view, which requires the hosting context to be a LifecycleOwner.
     */
    private val binding by BindingUtils.viewBindingLazy<BookItem>(this.context as LifecycleOwner) {
        BindingUtils.inflate(BookItem::class.java, this)
    }

    private var listenersAttached = false
    /**
     * The context must be an AppCompatActivity; the view models below live in its store, so they
     * are the same instances the activity and its other views use.
     */
    private val activity = context as androidx.appcompat.app.AppCompatActivity
    private val reader by ViewModelLazy(
        ReaderViewModel::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )
    private val state by ViewModelLazy(
        StateViewModel::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )

    /**
     * Set through setOnHiddenListener and invoked at the end of animateOut's bottom slide block.
     */
    private var hiddenListener: (() -> Unit)? = null
    /**
     * Read by show() to restore the download label and by animateOut() to hide it.
     */
    private var downloading = false

    /**
     * Opens only when both the panel's visibility and its toggle's selection differ from the
     * request; resetPanels first closes every panel, and the chapter controller is hidden while
     * the panel is open.
     */
    private fun setSettingsVisible(visible: Boolean) {
        if (binding.settings.isVisible != visible) {
            if (binding.settingsToggle.isSelected != visible) {
                resetPanels()
                binding.settingsToggle.isSelected = visible
                binding.settings.visibility = if (visible) View.VISIBLE else View.GONE
                binding.lytChapterController.visibility = if (visible) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Same guard and reset as the settings panel, applied to the theme panel and its toggle.
     */
    private fun setThemVisible(visible: Boolean) {
        if (binding.setThem.isVisible != visible) {
            if (binding.themeToggle.isSelected != visible) {
                resetPanels()
                binding.themeToggle.isSelected = visible
                binding.setThem.visibility = if (visible) View.VISIBLE else View.GONE
                binding.lytChapterController.visibility = if (visible) View.GONE else View.VISIBLE
            }
        }
    }

    private fun setFontVisible(visible: Boolean) {}

    /**
     * Same guard and reset, but the catalog slides in or out instead of switching visibility
     * directly.
     */
    private fun setCatalogVisible(visible: Boolean) {
        if (binding.catalog.isVisible != visible) {
            if (binding.catalogToggle.isSelected != visible) {
                resetPanels()
                binding.catalogToggle.isSelected = visible
                binding.catalog.run {
                    if (visible) slideIn() else slideOut()
                }
                binding.lytChapterController.visibility = if (visible) View.GONE else View.VISIBLE
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // May run on every show(), so listenersAttached limits the wiring to the first time the
        // view turns visible.
        if (visibility == VISIBLE) {
            if (!listenersAttached) {
                // On touch-down the range is refreshed from the current chapter count and the tip
                // appears; returning false leaves the event to the slider so dragging still works.
                binding.chapterSlider.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        binding.chapterSlider.valueTo = reader.bookInfo.chapterCount.toFloat()
                        binding.txtChapterTip.visibility = View.VISIBLE
                        updateProgress(reader.bookInfo.chapterIndex)
                    }
                    false
                }
                // Only user drags save progress, so the value assignments in show() and the
                // prev/next buttons don't call updateProgress.
                binding.chapterSlider.addOnChangeListener { _, value, fromUser ->
                    if (fromUser) updateProgress(value.toInt())
                }
                binding.chapterSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                    override fun onStartTrackingTouch(slider: Slider) {}

                    // The chapter is loaded only when the drag ends, not on each intermediate
                    // value.
                    override fun onStopTrackingTouch(slider: Slider) {
                        reader.jumpToChapter(slider.value.toInt())
                    }
                })
                binding.btnPrevChapter.setOnClickListener {
                    val slider = binding.chapterSlider
                    // Clamped at 1: with value 1, the slider stays at 1 and chapter 1 is requested
                    // again.
                    slider.value = if (slider.value > 1f) slider.value - 1 else 1f
                    reader.jumpToChapter(slider.value.toInt())
                }
                binding.btnNextChapter.setOnClickListener {
                    val slider = binding.chapterSlider
                    // Clamped at chapterCount: with value 5 of 5, the slider stays at 5 and
                    // jumpToChapter(5) still runs.
                    slider.value = if (slider.value < reader.bookInfo.chapterCount) slider.value + 1
                    else reader.bookInfo.chapterCount.toFloat()
                    reader.jumpToChapter(slider.value.toInt())
                }
                binding.btnMore.setOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
                binding.btnFeedback.setDebouncedClick(1000L) {
                    val url = "book/report?bookId=${reader.bookInfo.bookId}&chapterId=${reader.currentChapterId}"
                    val bundle = Bundle()
                    val uri = Uri.parse(url)
                    Router.navigate(context, uri, bundle, null, HashHelper.routeKey(uri, "parse(uri)"))
                }
                binding.btnDownload.setDebouncedClick(1000L) { HashHelper.emit(reader.downloadEvent) }
                // The favorite button is visible only while the book is not yet a favorite.
                binding.btnFavor.visibility = if (!state.isFavorite()) View.VISIBLE else View.GONE
                binding.btnFavor.setDebouncedClick(1000L) {
                    val onChanged: (Boolean) -> Unit = { favorite ->
                        binding.btnFavor.visibility = if (!favorite) View.VISIBLE else View.GONE
                    }
                    // Flips the stored favorite flag by copying the current bookState, then hides
                    // or shows the button to match.
                    val favorite = !state.isFavorite()
                    state.bookState.value = state.bookState.value.copy(favorite)
                    onChanged(favorite)
                    Logger.syncFavor(state.favorSource)
                }
                binding.btnShare.setDebouncedClick(1000L) { HashHelper.emit(reader.shareEvent) }
                binding.txtTime.setDebouncedClick(1000L) { HashHelper.emit(state.readTimeEvent) }
                binding.catalogToggle.setOnClickListener { setCatalogVisible(!it.isSelected) }
                binding.btnComment.openLink("book/comments?bookId=" + reader.bookInfo.bookId)
                binding.settingsToggle.setOnClickListener { setSettingsVisible(!it.isSelected) }
                binding.themeToggle.setOnClickListener { setThemVisible(!it.isSelected) }
                // Pads the top bar below the status bar before measuring it, so the padding is
                // included in its height.
                binding.lytTop.setPadding(0, binding.lytTop.statusBarHeight, 0, 0)
                // Measured with UNSPECIFIED because the bars may not have been laid out yet, and
                // their heights are needed for the starting offsets.
                binding.lytTop.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED)
                )
                binding.lytBottom.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED)
                )
                // Starts the top bar one full height above its place and the bottom bar one full
                // height below.
                binding.lytTop.translationY = -binding.lytTop.measuredHeight.toFloat()
                binding.lytBottom.translationY = binding.lytBottom.measuredHeight.toFloat()
                state.readTimeLive.observe(activity) {
                    binding.txtTime.visibility = if (state.isReadTimeVisible()) View.VISIBLE else View.GONE
                }
                // A newly loaded chapter hides the tip shown while dragging.
                reader.chapterLive.observe(activity) {
                    binding.txtChapterTip.visibility = View.GONE
                }

                // 下载进度通知，-100 表示下载结束
                reader.downloadProgressSource.observe(activity) { progress ->
                    Logger.log("eventDownloadNotify $progress")
                    binding.txtDownload.visibility = View.VISIBLE
                    loadDownloadState(progress == -100)
                }
                reader.progressLive.observe(activity) { allDownloaded ->
                    if (allDownloaded == null) {
                        Logger.log("isAllDownloaded fail $allDownloaded")
                        return@observe
                    }
                    // Shown only when the feature flags aren't restricted and some chapters are
                    // not yet downloaded.
                    binding.btnDownload.visibility =
                        if (!FeatureFlags.current.isRestricted() && !allDownloaded) View.VISIBLE else View.GONE
                }
                //下载中
                EventBus.subscribe(activity, "downing") {
                    // Ignores events for any book other than the open one.
                    if (DownloadStateHolder.downloadingBookId != reader.bookInfo.bookId) return@subscribe
                    binding.txtDownload.visibility = View.VISIBLE
                    loadDownloadState(false)
                    Logger.log("download  EVENT_DOWNING " + DownloadStateHolder.downloadState)
                }
                //下载完成观察者
                EventBus.subscribe(activity, "over") {
                    if (DownloadStateHolder.downloadingBookId != reader.bookInfo.bookId) return@subscribe
                    binding.txtDownload.visibility = View.VISIBLE
                    loadDownloadState(true)
                    // Resets the shared holder so later events no longer match this book.
                    DownloadStateHolder.downloadState = "waiting"
                    DownloadStateHolder.downloadingBookId = ""
                    Logger.log("download  EVENT_OVER " + DownloadStateHolder.downloadState)
                }
                listenersAttached = true
            }
        }
    }

    /**
     * Both bars get translation 0 before sliding, so each animation starts from the fully shown
     * position.
     */
    fun animateOut() {
        binding.lytTop.translationY = .0f
        binding.lytTop.slideTo(-1) {}
        setCatalogVisible(false)
        binding.lytBottom.translationY = .0f
        // Hiding the whole view, closing the theme and settings panels and calling the hidden
        // listener all happen in this slide block; the catalog is closed at once instead.
        binding.lytBottom.slideTo(1) {
            visibility = View.GONE
            setThemVisible(false)
            setSettingsVisible(false)
            hiddenListener?.invoke()
        }
        binding.animationContainer.animate().alpha(0.0f).start()
        if (downloading) {
            binding.txtDownload.visibility = View.GONE
            downloading = false
        }
    }

    fun setOnHiddenListener(listener: (() -> Unit)?) {
        hiddenListener = listener
    }

    /**
     * Deselects every toggle and hides every panel; it leaves the chapter controller alone, and
     * the set*Visible callers restore that themselves.
     */
    fun resetPanels() {
        binding.catalogToggle.isSelected = false
        binding.catalog.slideOut()
        binding.settingsToggle.isSelected = false
        binding.settings.visibility = View.GONE
        binding.themeToggle.isSelected = false
        binding.setThem.visibility = View.GONE
        binding.setFont.visibility = View.GONE
    }
    fun isMenuShowing(): Boolean {
        // A top bar still offset upward, as before show() slides it in, counts as not showing.
        return visibility == View.VISIBLE && binding.lytTop.translationY >= 0f
    }
    fun show() {
        visibility = View.VISIBLE
        binding.lytTop.slideTo(0) {}
        binding.lytBottom.slideTo(0) {}
        binding.txtTime.visibility = if (state.isReadTimeVisible()) View.VISIBLE else View.GONE
        binding.txtTime.text =
            Logger.getString(R.string.book_read_read_time).format(Logger.formatReadTime(state.readTime))
        binding.animationContainer.animate().alpha(1.0f).start()
        // The range is kept at least 1..2 so the slider stays valid; with one chapter valueTo
        // becomes 2 and the slider is disabled below.
        binding.chapterSlider.valueTo =
            if (reader.bookInfo.chapterCount > 1) (reader.bookInfo.chapterCount).toFloat() else 2f
        // A chapter index of 0 or less is shown as 1.
        binding.chapterSlider.value =
            if (reader.bookInfo.chapterIndex > 0) reader.bookInfo.chapterIndex.toFloat() else 1f
        binding.chapterSlider.isEnabled = reader.bookInfo.chapterCount >= 2
        binding.btnFavor.visibility = if (!state.isFavorite()) View.VISIBLE else View.GONE

        binding.txtDownload.visibility = if (downloading) View.VISIBLE else View.GONE
    }

    /**
     * Turns a chapter index into a percentage with one decimal: index 3 of valueTo 7 gives 3000/7
     * = 428.57, truncated to 428, then 42.8.
     */
    fun updateProgress(index: Int) {
        val maxF = binding.chapterSlider.valueTo
        val ratio = (index * 1000f / maxF).toInt() / 10f

        reader.viewModelScope.launch {
            state.saveRecord(index, ratio)
        }
    }

    /**
     * Shows the download label and stores the flag that show() later reads.
     */
    fun loadDownloadState(finished: Boolean) {
        reader.viewModelScope.launch {
            binding.txtDownload.visibility = View.VISIBLE
            downloading = finished
        }
    }
}
