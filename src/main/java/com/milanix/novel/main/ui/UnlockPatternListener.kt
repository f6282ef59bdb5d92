/*
 * Handles the end of a drawn pattern on the unlock screen. The activity's state holder checks the
 * hit cells, and the locker view and title then show the result. A match opens main and closes
 * this screen, and reaching the fail limit exits the app. The other callbacks are empty, so only a
 * finished pattern is checked.
 */
package com.milanix.novel.main.ui

import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import com.exit.AppExit
import com.fendarel.Router
import com.github.ihsg.patternlocker.OnPatternChangeListener
import com.github.ihsg.patternlocker.PatternLockerView
import com.milanix.novel.main.R

/** Checks a drawn pattern on the unlock screen: the right one opens main, a wrong one shows the tries left. */
class UnlockPatternListener(private val activity: UnlockActivity) : OnPatternChangeListener {
    override fun onStart(view: PatternLockerView) {}

    override fun onChange(view: PatternLockerView, hitIndexList: List<Int>) {}

    override fun onComplete(view: PatternLockerView, hitIndexList: List<Int>) {
        val state = activity.stateHolder
        state.checkPattern(hitIndexList)
        // updateStatus gets true for a wrong pattern, so the view draws its error state only when
        // the check failed.
        view.updateStatus(!state.unlocked)
        activity.findViewById<TextView>(R.id.tv_title)!!.text = state.message
        if (state.unlocked) {
            Router.open(activity, Uri.parse("main"), Bundle(), null)
            activity.finish()
        } else if (state.failLimitReached) {
            AppExit.exit(activity)
        }
    }

    override fun onClear(view: PatternLockerView) {}
}
