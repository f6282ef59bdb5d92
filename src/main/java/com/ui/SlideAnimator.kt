package com.ui

import android.view.View
import com.insets.slideTo

/** Slides a panel by its own height: 0 into place, 1 down out of view, -1 up out of view. */
object SlideAnimator {
    @JvmStatic
    fun slide(view: View, direction: Int, end: View.() -> Unit) = view.slideTo(direction, end)
}
