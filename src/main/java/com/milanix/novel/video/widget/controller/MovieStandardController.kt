package com.milanix.novel.video.widget.controller

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import com.detail.PlayerCallback
import xyz.doikki.videocontroller.StandardVideoController

/** DKPlayer's standard controller that also tells the page when the controls show or hide. */
class MovieStandardController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    StandardVideoController(context, attrs, defStyle) {
    private var visibilityListener: PlayerCallback? = null

    /** Whether gestures react across the whole width (true) or only the video's own width. */
    var inductionWidth = false
        private set

    fun setInductionWidth(whole: Boolean) {
        inductionWidth = whole
    }

    fun setVisibilityListener(listener: PlayerCallback) {
        visibilityListener = listener
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        super.onVisibilityChanged(isVisible, anim)
        visibilityListener?.onVisibilityChanged(isVisible)
    }
}
