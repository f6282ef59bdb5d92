package com.swipeback

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Swipe-back registration of a page's scrolling view. The app's screens have no swipe-back gesture here,
 * so nothing needs to yield to the view: nothing is recorded.
 */
@Suppress("UNUSED_PARAMETER")
fun registerSwipeBack(fragment: Fragment, scrollingView: () -> View) {
}
