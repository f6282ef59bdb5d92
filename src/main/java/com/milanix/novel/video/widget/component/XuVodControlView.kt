/*
 * Adds a speed label and a play-line label to DKPlayer's VOD bar, just before the fullscreen
 * button. Tapping the speed label toggles speedContainer. Picking an item there stores its Float
 * tag in currentSpeed, recolours the list and applies the speed through the ControlWrapper. That
 * wrapper arrives in attach, and until then speed and fullscreen calls do nothing. Each time a
 * stream reaches STATE_PREPARED, a speed other than 1.0 is applied again. The line label reads the
 * lines from the activity's MovieDetailViewModel and hands the picked one to the listener from
 * setOnClickLine.
 */
package com.milanix.novel.video.widget.component

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.detail.MovieDetailViewModel
import com.milanix.novel.video.R
import com.milanix.novel.video.data.MoviePlayLineItem
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.player.VideoView

/**
 * DKPlayer's VOD bar with a speed chooser (the speeds the page puts into [speedContainer]) and a play-line
 * chooser (the lines of the movie on screen).
 */
class XuVodControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, unused: Int = 0) :
    VodControlView(context, attrs, defStyle) {
    /**
     * Null until attach runs, so setSpeed and toggleFullScreen go through the safe call and are
     * skipped before then.
     */
    private var wrapper: ControlWrapper? = null
    private var progressListener: ((Boolean) -> Unit)? = null
    private var lineListener: ((MoviePlayLineItem) -> Unit)? = null

    /**
     * Starts at 1.0, which onPlayStateChanged treats as normal speed and does not re-apply.
     */
    var currentSpeed = 1.0F
    var fullscreenEnabled = true
    val speedView: TextView? = TextView(context).apply {
        setTextColor(Color.WHITE)
        setPadding(16, 0, 16, 0)
    }
    val lineView = TextView(context).apply {
        setText(R.string.movie_line)
        setTextColor(Color.WHITE)
        setPadding(16, 0, 16, 0)
    }
    /**
     * Each child must be a TextView whose tag is a Float, because speedClickListener casts both
     * the view and its tag.
     */
    val speedContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(0xCC000000.toInt())
        visibility = GONE
    }

    /** A speed item's tag is its speed: it becomes the player's speed. */
    val speedClickListener = OnClickListener { v ->
        val speed = v.tag as Float
        currentSpeed = speed
        speedView?.text = "${speed}x"
        // Only the item whose tag equals the pick gets colorPrimary. For example, picking 1.5
        // colours the 1.5 item and turns every other item white.
        for (i in 0 until speedContainer.childCount) {
            val item = speedContainer.getChildAt(i) as TextView
            item.setTextColor(if (item.tag == speed) context.getColor(R.color.colorPrimary) else Color.WHITE)
        }
        speedContainer.visibility = GONE
        wrapper?.setSpeed(speed)
    }

    init {
        val bar = findViewById<LinearLayout>(R.id.bottom_container)!!
        // Both labels are inserted at the fullscreen index, speedView second, so the bar reads
        // speed, line, fullscreen. If the fullscreen view is absent the index is -1, and both
        // labels are appended at the end.
        val at = bar.indexOfChild(findViewById(R.id.fullscreen))
        bar.addView(lineView, at, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        bar.addView(speedView, at, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        lineView.gravity = android.view.Gravity.CENTER
        speedView?.gravity = android.view.Gravity.CENTER
        // The list is added to this view itself rather than the bar, pinned to the end edge and
        // centred vertically.
        addView(speedContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END or android.view.Gravity.CENTER_VERTICAL))
        speedView?.setOnClickListener {
            speedContainer.visibility = if (speedContainer.visibility == VISIBLE) GONE else VISIBLE
        }
        lineView.setOnClickListener { chooseLine() }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        super.attach(controlWrapper)
        wrapper = controlWrapper
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        super.onVisibilityChanged(isVisible, anim)
        // Passes the controls' show or hide state on to the listener from setOnProgressListener.
        progressListener?.invoke(isVisible)
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        // The chosen speed carries over to a new line or a restart.
        if (playState == VideoView.STATE_PREPARED && currentSpeed != 1.0F) wrapper?.setSpeed(currentSpeed)
    }

    fun setOnProgressListener(listener: (Boolean) -> Unit) {
        progressListener = listener
    }

    fun setOnClickLine(listener: (MoviePlayLineItem) -> Unit) {
        lineListener = listener
    }

    fun toggleFullScreen() {
        // Does nothing when fullscreenEnabled is false, when no Activity is found in the context
        // chain, or before attach.
        if (fullscreenEnabled) activity()?.let { wrapper?.toggleFullScreen(it) }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears. It returns null when the chain ends
     * first, as it does for an application context.
     */
    private fun activity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** The movie's lines, the current one checked; picking one hands it to the page. */
    fun chooseLine() {
        // Returns quietly unless the activity is a ViewModelStoreOwner. The provider hands back
        // the activity-scoped MovieDetailViewModel instance.
        val owner = activity() as? ViewModelStoreOwner ?: return
        val vm = ViewModelProvider(owner)[MovieDetailViewModel::class.java]
        val lines = vm.detail?.playUrl.orEmpty()
        if (lines.isEmpty()) return
        // This is -1 when no line matches vm.lineId, so the dialog opens with nothing checked.
        val checked = lines.indexOfFirst { it.lineId == vm.lineId }
        AlertDialog.Builder(context)
            .setTitle(R.string.movie_line)
            .setSingleChoiceItems(lines.map { it.name }.toTypedArray(), checked) { dialog, which ->
                dialog.dismiss()
                // Picking the line already checked only closes the dialog. With checked = 2,
                // tapping item 2 fires nothing.
                if (which != checked) lineListener?.invoke(lines[which])
            }
            .show()
    }
}
