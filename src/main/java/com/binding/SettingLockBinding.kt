package com.binding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.github.ihsg.patternlocker.PatternLockerView
import com.milanix.novel.main.R

/** The views of activity_setting_lock, as the set-lock screen names them. */
class SettingLockBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
    val patternLockView: PatternLockerView = root.findViewById<PatternLockerView>(R.id.pattern_lock_view)!!
    val tvTitle: TextView = root.findViewById<TextView>(R.id.tv_title)!!
}
