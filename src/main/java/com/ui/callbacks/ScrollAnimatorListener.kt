/*
 * Each start and end callback of an animator this is added to writes one fixed Logger line; no
 * state is kept.
 */
package com.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zenlavia.Logger

/** Logs the scroll body's animation runs. */
class ScrollAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) = Logger.log("scroll animation start")

    override fun onAnimationEnd(animation: Animator) = Logger.log("scroll animation end")
}
