package com.milanix.novel.main.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.github.ihsg.patternlocker.PatternLockerView
import com.milanix.novel.main.R

/** The views of activity_setting_lock, as the unlock screen names them. */
class ActivitySettingLockBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
    val lockerView: PatternLockerView = root.findViewById<PatternLockerView>(R.id.pattern_lock_view)!!
    val title: TextView = root.findViewById<TextView>(R.id.tv_title)!!
}
