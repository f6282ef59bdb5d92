package com.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.milanix.novel.book.ui.reader.view.ScrollBodyView
import kotlin.jvm.internal.Ref

/**
 * Moves the scroll body by the animated distance: each frame scrolls by the whole pixels gained
 * since the last one ([last] keeps the distance already scrolled; a new run starts it at 0), so slow
 * auto reading still moves.
 */
class ScrollAnimationListener(private val view: ScrollBodyView, private val last: Ref.FloatRef, animator: ValueAnimator) :
    ValueAnimator.AnimatorUpdateListener {
    init {
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                last.element = 0f
            }
        })
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val delta = (value - last.element).toInt()
        if (delta == 0) return
        last.element += delta
        view.scrollByDelta(delta.toFloat())
        ScrollBodyView.updateReadingPosition(view)
    }
}
