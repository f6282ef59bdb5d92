/*
 * Runs the movie detail screen: initViews styles the system bars, builds a two-tab pager,
 * subscribes to view-model LiveData and assembles a MovieStandardController around the VideoView.
 * Playback follows one path: playReady calls loadMovieDetail, which sets the URL and calls
 * startWithAd, and that may show a start ad before startPlayback applies the mute state and
 * optional auto-play. The screen and the view model share state through fields such as detail,
 * playUrl, skipSeconds and skipAdOnce, along with the local adShownOnce flag. initViews must run
 * first, because loadMovieDetail, topic and setOnClickLine use mVideoView without checking it.
 * topic switches the screen to another movie in place, and reply and postComment publish their
 * results to commentChanged.
 */
package com.milanix.novel.video.ui.detail

import android.content.Intent
import android.media.MediaCodecList
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.activity.viewModels
import coil.imageLoader
import coil.request.ImageRequest
import com.ixsavo.api.MovieCommentApi
import com.milanix.novel.video.R
import com.milanix.novel.video.data.MovieDetail
import com.milanix.novel.video.data.MoviePlayLineItem
import com.milanix.novel.video.widget.component.XuAdPauseView
import com.milanix.novel.video.widget.component.XuAdStartView
import com.milanix.novel.video.widget.component.XuCompleteView
import com.milanix.novel.video.widget.component.XuErrorView
import com.milanix.novel.video.widget.component.XuLoadingView
import com.milanix.novel.video.widget.component.XuPrepareView
import com.milanix.novel.video.widget.component.XuTitleView
import com.milanix.novel.video.widget.component.XuVipTipView
import com.milanix.novel.video.widget.component.XuVodControlView
import com.milanix.novel.video.widget.controller.MovieStandardController
import com.c.ui.arch.XuArchActivity
import com.click.ViewClickUtils
import com.common.KvStore
import com.zenlavia.Logger
import com.config.ActivityTracker
import com.config.MovieHistory
import com.account.VipStatus
import com.databinding.MovieDetailBinding
import com.detail.MovieDetailViewModel
import com.detail.MovieUnlockDialog
import com.detail.PlayerCallback
import com.detail.StateListener
import com.detail.TabPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.sybelix.HashHelper
import com.log.LogWrapper
import com.media.XuPlayerFactory
import com.player.PlayerState
import com.prefs.LinePreferences
import com.request.RequestUtils
import com.res.ResourceUtils
import com.service.ServiceLocator
import com.state.PlayerHelper
import com.tab.TabTextSizeListener
import com.toast.ToastHelper
import com.window.WindowUtils
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videoplayer.player.VideoView

class MovieDetailActivity : XuArchActivity(R.layout.activity_movie_detail) {

    /**
     * Bound lazily on first access, which is the toolbar setup in initViews; the cast throws if
     * HashHelper.bind returns anything other than a MovieDetailBinding.
     */
    private val binding: MovieDetailBinding by lazy {
        HashHelper.bind(this, "contentView()", MovieDetailBinding::class.java) as MovieDetailBinding
    }

    private val viewModel: MovieDetailViewModel by viewModels()

    private val playerHelper: PlayerHelper by lazy {
        PlayerHelper(this)
    }

    /**
     * Created eagerly when the activity is constructed; it receives player state changes once
     * initViews registers it on the video view.
     */
    private val stateListener: StateListener = StateListener(this)

    /**
     * Assigned only in initViews, which is why the lifecycle callbacks check isInitialized before
     * touching it.
     */
    private lateinit var mVideoView: VideoView

    private var playerState: PlayerState? = null

    private val tabLayoutHelper by lazy {
        TabLayoutHelper(this)
    }

    private val commentLayer by lazy {
        RecommendLayer(this)
    }

    /**
     * When true, the next startWithAd clears it and goes straight to startPlayback, skipping every
     * ad check.
     */
    private var adShownOnce = false

    private val completeView by lazy {
        PoppyLayer(this)
    }
    private val pauseView by lazy {
        PauseView(this)
    }

    /**
     * Read once at construction; later changes to the VipStatus value are not reflected here.
     */
    private var isHardwareSupported: Boolean = VipStatus.isHardwareDecode()

    private val loadingView: XuLoadingView by lazy {
        XuLoadingView(this)
    }

    private val titleView: XuTitleView by lazy {
        XuTitleView(this)
    }

    private val prepareView: XuPrepareView by lazy {
        XuPrepareView(this)
    }

    private val vipTipView: XuVipTipView by lazy {
        XuVipTipView(this)
    }

    private val adStartView: XuAdStartView by lazy {
        XuAdStartView(this)
    }

    private val adPauseView: XuAdPauseView by lazy {
        XuAdPauseView(this)
    }

    override fun initViews() {
        // Set again in onResume, so the tag is restored whenever the screen returns to the
        // foreground.
        KvStore.pageTag = "recommend"

        val statusBar = WindowUtils.statusBar(this)
        // The cast throws if statusBar.window is not a Window; fits-system-windows is then turned
        // off so content can draw under the bars.
        val window = statusBar.window as Window
        WindowUtils.setFitsSystemWindows(window, false)
        window.statusBarColor = ActivityTracker.statusBarColor
        statusBar.setLight(false)
        val navigationBar = WindowUtils.navigationBar(this)
        navigationBar.setColor(ActivityTracker.navigationBarColor)
        navigationBar.setLight(false)

        val config = playerHelper.config()
        // Each retry posts a fresh Any(), so reloadEvent observers see a new value every time;
        // error and empty callbacks are left as no-ops.
        config.onRetryClick = { viewModel.reloadEvent.value = Any() }
        config.onShowError = { }
        config.onShowEmpty = { }
        playerHelper.show()

        // parseIntent runs first, then a videoId extra, when present, overrides fromType and
        // fromId; onNewIntent repeats the same sequence.
        viewModel.parseIntent(intent)
        val videoId = intent.getStringExtra("videoId")
        if (videoId != null) {
            viewModel.fromType = "video"
            viewModel.fromId = videoId
        }
        Logger.trace(viewModel.movieId)

        // Tab order matters: the pager and mediator use these positions, and setCommentCount
        // relabels index 1 as the comment tab.
        val customTabs = arrayOf(
            getString(R.string.video_detail_tab_video),
            getString(R.string.book_detail_tab_comment)
        ).toList()

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.viewPager.apply {
            // -1 is ViewPager2's default offscreen limit, which leaves page retention to
            // RecyclerView caching.
            offscreenPageLimit = -1
            adapter =
                TabPagerAdapter(this@MovieDetailActivity, customTabs)
        }
        binding.tabLayout.addOnTabSelectedListener(TabTextSizeListener(14F, 16F))
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position -> tab.text = customTabs[position] }.attach()

        // All observers are tied to this activity's lifecycle; playReady, startEvent and
        // detailResult drive playback and the unlock dialog.
        VipStatus.vipChanged.observe(this) { onVipChanged(it) }
        viewModel.bookmarkResult.observe(this) { addBookmarkComplete(it) }
        viewModel.playReady.observe(this) { loadMovieDetail() }
        viewModel.detailResult.observe(this) { renderBookDetail(it) }
        viewModel.loadFinished.observe(this) { closeLoading(it) }
        viewModel.payCoinResult.observe(this) { onPayCoin(it) }
        viewModel.unlockResult.observe(this) { unLock(it) }
        viewModel.loadingTitle.observe(this) { showLoading(it) }
        viewModel.historyResult.observe(this) { addHistory(it) }
        viewModel.startEvent.observe(this) { start(it) }

        // While the tip is visible, loadMovieDetail does not start playback; closing the tip
        // (clicks debounced for 1 s) is what calls startWithAd.
        if (VipStatus.showComment) {
            binding.tipLayout
                .apply {
                    visibility = if (VipStatus.showComment) View.VISIBLE else View.GONE
                }
            ViewClickUtils.onSingleClick(binding.tipClose, 1000L) {
                binding.tipLayout.visibility = View.GONE
                startWithAd()
            }
        }

        mVideoView = binding.videoView
        val controller = MovieStandardController(this)
        controller.setInductionWidth(true)
        controller.setVisibilityListener(PlayerCallback(this))

        controller.addControlComponent(loadingView)
        // A tap on the prepare view starts playback through the view's own startPlay, bypassing
        // startWithAd.
        prepareView.setOnClickListener {
            prepareView.startPlay()
        }
        controller.addControlComponent(prepareView)
        controller.addControlComponent(XuCompleteView(this))

        val errorView = XuErrorView(this)
        val useIjk = VipStatus.useIjk
        // 存在非谷歌软解的 avc/hevc 硬件解码器时才使用硬解
        val hasHardwareDecoder = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
            !info.isEncoder &&
                (info.name.contains("avc", true) || info.name.contains("hevc", true)) &&
                !info.name.startsWith("OMX.google.") &&
                (info.name.startsWith("c2.exynos.") ||
                    info.name.startsWith("c2.qti.") ||
                    info.name.startsWith("OMX."))
        }
        // Example: with useIjk false and a decoder named c2.qti.avc.decoder, isIJk is false and
        // factory 0 is used; if the only match is OMX.google.avc.decoder, it is excluded, so
        // factory 1 is used.
        val isIJk = useIjk || !hasHardwareDecoder
        // Switching from the error view reloads through loadMovieDetail, which releases the player
        // and sets the URL again; clicks are debounced for 3 s, and the factory chosen below is
        // not changed.
        val onSwitchPlayer = { loadMovieDetail() }
        errorView.isIjk = isIJk
        LogWrapper.print("init error isIJk $isIJk")
        errorView.switchView.visibility = View.VISIBLE
        ViewClickUtils.onSingleClick(errorView.switchView, 3000L) {
            onSwitchPlayer()
        }
        errorView.setReport { viewModel.reportError() }
        controller.addControlComponent(errorView)
        // mVideoView is already assigned at this point, so the toolbar is hidden unless the player
        // is fullscreen, and the loading overlay shows with an empty title.
        showLoading("")

        controller.addControlComponent(titleView)
        controller.addControlComponent(vipTipView)
        controller.addControlComponent(adPauseView)

        val vodControlView = XuVodControlView(this)
        // The menu is built reversed as 2.0, 1.5, 1.0, 0.5, so the current speed 1.0 lands at
        // index 2 and that third child is highlighted; exact float equality works because both
        // values come from the same literals.
        val speeds = listOf(0.5F, 1.0F, 1.5F, 2.0F)
        vodControlView.currentSpeed = 1.0F
        val speedView = vodControlView.speedView
        if (speedView != null) {
            var selectedIndex = 0
            speeds.reversed().forEachIndexed { index, speed ->
                val item = LayoutInflater.from(vodControlView.context)
                    .inflate(R.layout.layout_video_dk_speed_item, null) as TextView
                // Labels read like "1.5x", and the Float tag is what speedClickListener receives
                // for the chosen item.
                item.text = "${speed}x"
                item.tag = speed
                item.setOnClickListener(vodControlView.speedClickListener)
                vodControlView.speedContainer.addView(item)
                if (vodControlView.currentSpeed == speed) {
                    selectedIndex = index
                }
            }
            speedView.text = "${vodControlView.currentSpeed}x"
            val selected = vodControlView.speedContainer.getChildAt(selectedIndex)
            if (selected != null) {
                (selected as TextView).setTextColor(vodControlView.context.getColor(R.color.colorPrimary))
            }
        }
        // A true value from the progress listener shows the toolbar and false hides it, but only
        // while the player is not fullscreen.
        vodControlView.setOnProgressListener { setToolbarVisible(it) }
        vodControlView.fullscreenEnabled = true
        // The !! throws if the control layout has no view with the fullscreen id.
        vodControlView.findViewById<View>(R.id.fullscreen)!!.setOnClickListener {
            vodControlView.toggleFullScreen()
        }
        // Choosing another line goes through setOnClickLine, which keeps the current position for
        // the new line.
        vodControlView.setOnClickLine { setOnClickLine(it) }
        controller.addControlComponent(vodControlView)
        controller.addControlComponent(GestureView(this)) //滑动控制视图
        controller.setCanChangePosition(true) //滑动调节进度
        controller.setEnableInNormal(true) //正常模式下可滑动

        mVideoView.setVideoController(controller)
        // The countdown listener set here is what startWithAd checks before starting playback when
        // no ad image is available.
        adStartView.apply {
            setOnCountDownListener(PlayerCallback(this@MovieDetailActivity))
            controller.addControlComponent(this)
        }
        mVideoView.addOnStateChangeListener(stateListener)
        Logger.log("hard mov $hasHardwareDecoder | jk=$useIjk")
        // The factory argument follows the decoder check: 1 when isIJk is true, otherwise 0.
        if (isIJk) {
            mVideoView.setPlayerFactory(XuPlayerFactory(1))
        } else {
            mVideoView.setPlayerFactory(XuPlayerFactory(0))
        }

        mVideoView.setLooping(false)
        // The initial mute state comes from VipStatus.muted; startPlayback unmutes later only when
        // that value is false.
        mVideoView.setMute(VipStatus.muted)

    }

    override fun onBackPressed() {
        // Back is first offered to the video view; only if it does not consume the event does the
        // activity handle it.
        if (::mVideoView.isInitialized && mVideoView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogWrapper.print("onDestroy")
        if (::mVideoView.isInitialized) {
            mVideoView.release()
        }
    }

    /**
     * A new intent reuses this activity: the intent is parsed as in initViews, the current player
     * is released, and the reloadEvent signal asks for a fresh load.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.log("movie.onNewIntent intent => $intent")
        playerHelper.show()
        viewModel.parseIntent(intent)
        val videoId = intent.getStringExtra("videoId")
        if (videoId != null) {
            viewModel.fromType = "video"
            viewModel.fromId = videoId
        }
        Logger.trace(viewModel.movieId)
        if (::mVideoView.isInitialized) {
            mVideoView.release()
        }
        viewModel.reloadEvent.value = Any()
    }

    override fun onPause() {
        super.onPause()
        if (::mVideoView.isInitialized) {
            mVideoView.pause()
            // Position is stored in whole seconds, so 95 500 ms becomes 95; a null log from
            // createLog leaves MovieHistory unchanged.
            val position = (mVideoView.currentPosition / 1000L).toInt()
            val progress = viewModel.createLog(position)
            progress?.let {
                MovieHistory.lastLog.value = it
            }
            // A player still in STATE_PREPARING is released rather than only paused.
            if (mVideoView.currentPlayState == VideoView.STATE_PREPARING)
                mVideoView.release()
        }
    }

    override fun onResume() {
        super.onResume()
        KvStore.pageTag = "recommend"
        if (::mVideoView.isInitialized) {
            // Watch timing restarts on every resume, but only once the player exists.
            viewModel.startTime = System.currentTimeMillis()
        }
    }

    override fun onTriggerTipsChanged(success: Boolean) {
    }

    /**
     * The title is always updated; the animation and visibility changes happen only when isLoading
     * is false, so repeated calls do not restart the animation.
     */
    private fun showLoading(s: String) {
        setToolbarVisible(false)
        with(loadingView) {
            setTitle(s)
            Logger.log("loading start")
            if (!isLoading) {
                Logger.log("loading start change")
                isLoading = true
                loadingAnimation.playAnimation()
                bringToFront()
                visibility = View.VISIBLE
                retryView.visibility = View.GONE
            }
        }
    }

    /**
     * True shows the toolbar and false hides it; nothing changes while the player is fullscreen or
     * before it is assigned.
     */
    private fun setToolbarVisible(isFullScreen: Boolean) {
        if (::mVideoView.isInitialized && !mVideoView.isFullScreen) {
            binding.toolbar.visibility = if (isFullScreen) View.VISIBLE else View.GONE
        }
    }

    private fun onVipChanged(any: Any?) {
    }

    private fun addBookmarkComplete(any: Any?) {
    }

    private fun unLock(any: Any?) {
        // Only String results are shown as a toast; any other value is ignored.
        if (any is String) ToastHelper.show(this, any)
    }

    private fun onPayCoin(any: Any?) {
    }

    private fun closeLoading(any: Any?) {

    }

    private fun addHistory(any: Any?) {
    }

    /**
     * Does nothing while detail is null; otherwise the old player is released before the new URL
     * is set, and the movie title appears in the loading overlay.
     */
    private fun loadMovieDetail() {
        val detail = viewModel.detail
        if (detail != null) {
            val videoUrl = viewModel.playUrl
            mVideoView.release()
            mVideoView.setUrl(videoUrl)
            showLoading(detail.title)

            // While the comment tip shows, playback waits until its close button calls startWithAd.
            if (!VipStatus.showComment || binding.tipLayout.visibility != View.VISIBLE) {
                startWithAd()
            }
        }

    }

    private fun renderBookDetail(any: Any?) {
        // Null or non-MovieDetail values are ignored; when the full detail cannot be played, the
        // unlock dialog is shown, and its callback calls viewModel.buy.
        val detail = any as? MovieDetail ?: return
        if (!detail.canPlayFullDetail()) MovieUnlockDialog.show(this, detail) { viewModel.buy(this) }
    }

    private fun setCommentCount(n: Int) {
        // For example, n = 3 formats the count string with 3, while 0 or less falls back to the
        // plain comment label; a missing tab at index 1 changes nothing.
        binding.tabLayout.getTabAt(1)?.setText(if (n > 0) java.lang.String.format(
            Logger.string(
                this,
                R.string.book_detail_tab_comment_count
            ),
            n
        ) else Logger.string(this, R.string.book_detail_tab_comment))
    }

    fun topic(detail: MovieDetail) {
        // The history entry is created before movieId and detail are replaced, so it is recorded
        // for the movie being left.
        val currentPosition = (mVideoView.currentPosition / 1000L).toInt()
        val last = viewModel.createLog(currentPosition)

        last?.let {
            MovieHistory.lastLog.value = it
        }

        // The new movie keeps the play source that is currently selected.
        val nMovie = detail.copy(
            playSource = viewModel.playSource,
            playSourceId = viewModel.playSourceId
        )

        viewModel.movieId = nMovie.id
        viewModel.prepare()
        viewModel.startTime = System.currentTimeMillis()
        viewModel.fromType = "default"
        viewModel.fromId = "0"
        viewModel.watchSeconds = 0
        viewModel.reportCount = 0
        viewModel.detail = nMovie
        viewModel.lineId = ""
        viewModel.playUrl = ""
        // 优先使用上次选择的线路或默认选中的线路，否则取第一条
        val item = nMovie.playUrl.firstOrNull { LinePreferences.lastLineId == it.lineId }
            ?: nMovie.playUrl.firstOrNull { it.selected }
        // Example: for lines A (id 1) and B (id 2, selected), a saved lastLineId of 1 picks A, 9
        // picks B, and with nothing selected the first line is used; an empty list leaves lineId
        // and playUrl empty.
        if (item != null) {
            viewModel.lineId = item.lineId
            viewModel.playUrl = item.url
        } else {
            val first = nMovie.playUrl.firstOrNull()
            if (first != null) {
                viewModel.lineId = first.lineId
                viewModel.playUrl = first.url
            }
        }
        // postValue delivers later on the main thread, while topicChanged is set synchronously, so
        // topicChanged observers can run before movieDetail updates.
        viewModel.movieDetail.postValue(nMovie)
        viewModel.topicChanged.value = Any()
    }

    fun reply(msg: String, parentId: String) {
        // Sends parentId, an empty string and msg to postReply; a success result goes to
        // commentChanged, and an error is shown as a toast.
        RequestUtils.launch(
            ServiceLocator.get(MovieCommentApi::class.java)
                .postReply(
                    parentId,
                    "",
                    msg
                ),
            this
        ) { viewModel.commentChanged.value = it }.onError = { ToastHelper.show(this, it.toString()) }
    }

    private fun setOnClickLine(line: MoviePlayLineItem) {
        // Stores the position in seconds so that startPlayback can seek on the new line: 61 900 ms
        // is saved as 61 and later resumed at 61 000 ms.
        viewModel.skipSeconds = (mVideoView.currentPosition / 1000L).toInt()
        viewModel.setPlayLine(line)
    }

    private fun start(any: Any?) {
        startWithAd()
    }

    private fun startWithAd() {
        val detail = viewModel.detail
        if (detail != null) {
            if (adShownOnce) {
                adShownOnce = false
                startPlayback()
                return
            }
            // skipAdOnce is read and cleared only when the detail has a start ad, so one skip
            // applies to exactly one ad.
            val adStart = detail.adStart()
            if (adStart != null) {
                val skipAd = viewModel.skipAdOnce
                viewModel.skipAdOnce = false
                // When the skip flag is set, control falls through to startPlayback; if the player
                // is not yet assigned, the method returns without playing.
                if (!skipAd) {
                    if (::mVideoView.isInitialized) {
                        with(adStartView) {
                            Logger.log("ad start ---")
                            val info = adStart.adItem()
                            val imageUrl = info?.imageStatic()?.imageUrl()
                            // The ad is shown only with an item that has a static image URL. Otherwise
                            // the view is hidden, and playback starts only if a countdown listener
                            // exists; one is set in initViews.
                            if (info != null && !imageUrl.isNullOrEmpty()) {
                                visibility = View.VISIBLE
                                bringToFront()
                                if (countDownListener != null) {
                                    Logger.log("ad start")
                                }
                                val url = info.url
                                ViewClickUtils.onClick(imageView) {
                                    openAd(info, url)
                                }
                                closeView.visibility = View.GONE
                                // When durationType() is false, the close button is shown.
                                if (!adStart.durationType()) {
                                    closeView.visibility = View.VISIBLE
                                    closeView.text = "关闭广告"
                                    ViewClickUtils.onClick(closeView) {
                                        closeAd()
                                    }
                                }
                                val image = info.imageStatic()
                                val imageLoader = imageView.context.imageLoader
                                // Both success and failure of the image load start the countdown,
                                // so a broken image cannot stall the ad; the disk cache is keyed
                                // by imagePath.
                                val request = ImageRequest.Builder(imageView.context)
                                    .data(image.imageUrl())
                                    .target(imageView)
                                    .setParameter("group", image.imageGroup)
                                    .setParameter("imageIndex", image.imageIndex())
                                    .diskCacheKey(image.imagePath)
                                    .listener(
                                        onError = { _, _ -> startCountDown(adStart) },
                                        onSuccess = { _, _ -> startCountDown(adStart) }
                                    )
                                    .build()
                                imageLoader.enqueue(request)
                                // Playback is not started here; this path ends with the image
                                // request and countdown.
                                return
                            }
                            visibility = View.GONE
                            if (countDownListener != null) {
                                Logger.log("ad end")
                                startPlayback()
                            }
                        }
                    }
                    return
                }
            }
            startPlayback()
        } else {
            // A missing detail only produces a toast, and nothing is played.
            ToastHelper.show(this, "数据异常，请重新加载")

        }
    }

    private fun startPlayback() {
        if (!VipStatus.muted) {
            binding.muteBar.visibility = View.GONE
            if (::mVideoView.isInitialized) {
                mVideoView.setMute(false)
            }
        } else {
            // The slide-in is posted so that measuredWidth is valid; before layout it would be 0
            // and the offset would be wrong.
            binding.muteBar.post { slideInToolbar() }
            ViewClickUtils.onSingleClick(binding.muteBar, 1000L) {
                slideInToolbar()
            }
            ViewClickUtils.onSingleClick(binding.unmuteButton, 1000L) {
                mVideoView.setMute(false)
                binding.muteBar.visibility = View.GONE
            }
        }

        // With autoPlay off nothing starts, and skipSeconds stays pending for a later call.
        if (VipStatus.autoPlay) {
            val skipSeconds = viewModel.skipSeconds
            viewModel.skipSeconds = 0
            if (skipSeconds > 0) {
                // Seconds are converted to milliseconds, so a skip of 30 seeks to 30 000 ms; the
                // value is cleared first, so it applies only once.
                mVideoView.skipPositionWhenPlay(skipSeconds * 1000)
            }
            mVideoView.start()
        }
    }

    private fun slideInToolbar() {
        binding.apply {
            muteBar.apply {
                // The bar starts offset by its width minus 32 dp: a 300 px bar at density 3 starts
                // at 204 px, then slides to 0 over 1 s and calls slideOutToolbar.
                val enterWidth = measuredWidth - ResourceUtils.dp(32)
                translationX = enterWidth.toFloat()
                visibility = View.VISIBLE
                animate()
                    .alpha(1f)
                    .translationX(0f)
                    .setDuration(1000)
                    .withEndAction(Runnable {
                        // 动画结束后自动隐藏
                        slideOutToolbar()
                    })
                    .start()
            }
        }
    }

    private fun slideOutToolbar() {
        binding.apply {
            if (muteBar.visibility == View.VISIBLE) {
                // Sliding back to the same offset at 0.3 alpha leaves a 32 dp strip visible, and
                // tapping the bar slides it in again.
                val exitWidth = muteBar.measuredWidth - ResourceUtils.dp(32)
                muteBar.animate()
                    .alpha(0.3f)
                    .translationX(exitWidth.toFloat())
                    .start()
            }
        }
    }

    fun postComment(msg: String, type: Int) {
        // Posts msg for the current movieId; the result is published to commentChanged, and errors
        // are shown as a toast.
        RequestUtils.launch(
            ServiceLocator.get(MovieCommentApi::class.java)
                .postComment(
                    viewModel.movieId,
                    msg
                ),
            this
        ) { viewModel.commentChanged.value = it }.let {
            it.onError = { error -> ToastHelper.show(this, error.toString()) }
        }
    }
}
