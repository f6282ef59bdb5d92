/*
 * Supplies the overlays that the player controller stacks on a VideoView: loading, title,
 * completion, cover, error, VIP tip and two image ads. Each is an IControlComponent. The
 * controller calls attach with its ControlWrapper, which the views keep so they can start playback
 * themselves, and then pushes play states to onPlayStateChanged. The loading and pause-ad views
 * show or hide themselves from those states. The pre-roll ad runs its own one-second countdown on
 * the main thread and starts the player when it closes.
 */
package com.milanix.novel.video.widget.component

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import coil.load
import com.common.marketing.base.ItemInfo
import com.detail.PlayerCallback
import com.fendarel.Router
import com.milanix.novel.video.R
import com.milanix.novel.video.data.MovieAd
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/** A control component that is a plain FrameLayout and reacts to nothing unless a subclass says so. */
abstract class XuFrameComponent(context: Context, attrs: AttributeSet?, defStyle: Int) :
    FrameLayout(context, attrs, defStyle), IControlComponent {
    @JvmField
    var controlWrapper: ControlWrapper? = null

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this
    /**
     * These callbacks do nothing here; subclasses override only the ones they react to, as the
     * loading and ad views do with play state.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}
    override fun onPlayStateChanged(playState: Int) {}
    override fun onPlayerStateChanged(playerState: Int) {}
    override fun setProgress(duration: Int, position: Int) {}
    override fun onLockStateChanged(isLocked: Boolean) {}
}

/** Loading overlay: the movie's title over a spinner, gone once the player is ready or has failed. */
class XuLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, unused: Int = 0) :
    XuFrameComponent(context, attrs, defStyle) {
    /** The spinner; [playAnimation] shows it turning. */
    class LoadingAnimation(val view: ProgressBar) {
        /**
         * Only makes the ProgressBar visible; nothing here starts or stops an animation.
         */
        fun playAnimation() {
            view.visibility = View.VISIBLE
        }
    }

    private val titleView = TextView(context).apply { setTextColor(Color.WHITE) }
    val loadingAnimation = LoadingAnimation(ProgressBar(context))
    val retryView: View = TextView(context).apply { setText(R.string.movie_retry); setTextColor(Color.WHITE) }
    /**
     * Cleared when a play state ends loading; nothing in this class sets it to true.
     */
    var isLoading = false

    init {
        setBackgroundColor(Color.BLACK)
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(loadingAnimation.view)
            addView(titleView)
            addView(retryView)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Starts hidden. This class only ever hides itself, so whatever shows the overlay has to
        // set its visibility.
        visibility = GONE
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    val title: CharSequence get() = titleView.text

    /**
     * Any of these states means loading is over. Other states, such as preparing or buffering,
     * leave the overlay as it is.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_PREPARED, VideoView.STATE_PLAYING, VideoView.STATE_PAUSED, VideoView.STATE_ERROR,
            VideoView.STATE_PLAYBACK_COMPLETED -> {
                isLoading = false
                visibility = GONE
            }
        }
    }
}

/**
 * Keeps its own reference to the wrapper, alongside the one the base TitleView receives in
 * super.attach.
 */
class XuTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, unused: Int = 0) :
    TitleView(context, attrs, defStyle) {
    @JvmField
    var controlWrapper: ControlWrapper? = null

    override fun attach(controlWrapper: ControlWrapper) {
        super.attach(controlWrapper)
        this.controlWrapper = controlWrapper
    }
}

class XuCompleteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, unused: Int = 0) :
    CompleteView(context, attrs, defStyle)

/** The cover with its start button; [startPlay] starts the player. */
class XuPrepareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, unused: Int = 0) :
    PrepareView(context, attrs, defStyle) {
    private var wrapper: ControlWrapper? = null

    /**
     * Looked up on each access; the !! throws if the PrepareView's layout has no view with id
     * thumb.
     */
    val coverView: ImageView get() = findViewById<ImageView>(R.id.thumb)!!

    override fun attach(controlWrapper: ControlWrapper) {
        super.attach(controlWrapper)
        wrapper = controlWrapper
    }

    /**
     * Does nothing until attach has run, because the wrapper is null before then.
     */
    fun startPlay() {
        wrapper?.start()
    }
}

/** The player's error view with a "switch player" button and a report button. */
class XuErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, unused: Int = 0) :
    ErrorView(context, attrs, defStyle) {
    @JvmField
    var controlWrapper: ControlWrapper? = null
    /**
     * Only stored here. The switch button starts hidden, and this class neither reads the flag nor
     * shows the button.
     */
    var isIjk = false
    val switchView: TextView = TextView(context).apply {
        setText(R.string.movie_switch_player)
        setTextColor(Color.WHITE)
        setPadding(24, 24, 24, 24)
        visibility = GONE
    }
    private val reportView = TextView(context).apply {
        setText(R.string.movie_report)
        setTextColor(Color.WHITE)
        setPadding(24, 24, 24, 24)
    }

    init {
        addView(switchView)
        addView(reportView)
    }

    /**
     * Each call replaces the report button's click listener, so only the last callback given runs.
     */
    fun setReport(report: () -> Unit) {
        reportView.setOnClickListener { report() }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        super.attach(controlWrapper)
        this.controlWrapper = controlWrapper
    }
}

/** The "VIP / gold" tip over a locked movie. */
class XuVipTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, unused: Int = 0) :
    XuFrameComponent(context, attrs, defStyle) {
    /**
     * Held for the owner; this class neither reads it nor shows the tip.
     */
    var isLocked = false
    val tipView = TextView(context).apply { setTextColor(Color.WHITE); visibility = GONE }

    init {
        addView(tipView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}

/** The pause ad (ad stand-in: a plain image with its link), shown while the player is paused. */
class XuAdPauseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, unused: Int = 0) :
    XuFrameComponent(context, attrs, defStyle) {
    private var ad: MovieAd? = null
    val imageView = ImageView(context)

    init {
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        visibility = GONE
    }

    fun setAd(ad: MovieAd) {
        this.ad = ad
    }

    /**
     * Shown only while paused, and only when an ad with at least one item was set; any other
     * state, or no ad, hides it. Example: pausing with a two-item ad shows the image, and the next
     * STATE_PLAYING hides it again. The image is loaded and the click target set again on every
     * pause.
     */
    override fun onPlayStateChanged(playState: Int) {
        val item = ad?.takeIf { it.items.isNotEmpty() && playState == VideoView.STATE_PAUSED }?.adItem()
        visibility = if (item != null) VISIBLE else GONE
        item?.let { info ->
            imageView.load(info.imageStatic().imageUrl())
            // A tap opens the ad item's url through the router; it does not touch the player.
            imageView.setOnClickListener { Router.open(context, Uri.parse(info.url)) }
        }
    }
}

/**
 * The pre-roll image ad (ad stand-in: a plain image with its link and a countdown). When the countdown ends or
 * the ad is closed, it hides and starts the player.
 */
class XuAdStartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, unused: Int = 0) :
    XuFrameComponent(context, attrs, defStyle) {
    var countDownListener: PlayerCallback? = null
    val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    val closeView = TextView(context).apply { setTextColor(Color.WHITE); setBackgroundColor(0x99000000.toInt()) }
    val countView = TextView(context).apply { setTextColor(Color.WHITE) }
    /**
     * A main-looper handler, so every tick and close runs on the UI thread, and
     * removeCallbacksAndMessages(null) can cancel a pending tick.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var left = 0

    init {
        setBackgroundColor(Color.BLACK)
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(countView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        addView(closeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        visibility = GONE
    }

    fun setOnCountDownListener(listener: PlayerCallback) {
        countDownListener = listener
    }

    /**
     * The ItemInfo is not used; an empty url opens nothing.
     */
    fun openAd(info: ItemInfo, url: String) {
        if (url.isNotEmpty()) Router.open(context, Uri.parse(url))
    }

    /** Counts the ad's seconds down (at least one), then closes it. */
    fun startCountDown(ad: MovieAd) {
        // Cancels any countdown already running, so two never tick at once.
        handler.removeCallbacksAndMessages(null)
        // A duration of zero or less still counts one second.
        left = ad.duration.coerceAtLeast(1)
        tick()
    }

    /**
     * Shows the current count, then either closes at zero or decrements and schedules the next
     * tick. Example: a duration of 3 shows 3s, 2s and 1s a second apart, then 0s at the third
     * second, when it closes.
     */
    private fun tick() {
        countView.text = "${left}s"
        if (left <= 0) {
            closeAd()
            return
        }
        left--
        handler.postDelayed({ tick() }, 1000L)
    }

    fun closeAd() {
        handler.removeCallbacksAndMessages(null)
        // Hiding, notifying the listener and starting the player happen only while the ad is
        // visible. A second close, or one after the countdown has already closed the ad, does
        // nothing beyond cancelling ticks.
        if (visibility != VISIBLE) return
        visibility = GONE
        countDownListener?.onCountDownFinished()
        controlWrapper?.start()
    }
}
