package com.animation

import android.animation.Animator
import com.milanix.novel.book.ui.reader.view.ScrollBodyView

/**
 * The scroll body's animation ends: the reading position follows where the text stopped, and after a
 * fling that ran out (not one cancelled) auto reading carries on.
 */
class AnimatorCallback(private val view: ScrollBodyView) : Animator.AnimatorListener {
    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        ScrollBodyView.updateReadingPosition(view)
        if (!cancelled) view.autoScroll()
    }

    override fun onAnimationRepeat(animation: Animator) = Unit
}
