package com.viewutil

import android.util.Log
import android.view.View

object ViewUtils {
    @JvmStatic
    fun log(msg: String) {
        Log.d("-comic-", msg)
    }

    /** Slides [view] in (direction 0), up out (-1) or down out (1), then runs [end]. */
    @JvmStatic
    fun slide(view: View, direction: Int, end: () -> Unit) {
        val target = when {
            direction < 0 -> -view.height.toFloat()
            direction > 0 -> view.height.toFloat()
            else -> 0f
        }
        view.animate().translationY(target).withEndAction { end() }.start()
    }
}

object ViewClickUtils {
    /** A click taken at most once per [interval] ms. */
    @JvmStatic
    fun onThrottledClick(view: View, interval: Long, listener: View.OnClickListener) {
        var last = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - last >= interval) {
                last = now
                listener.onClick(it)
            }
        }
    }
}
