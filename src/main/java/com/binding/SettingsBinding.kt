package com.binding

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.milanix.novel.main.R

/** The views of activity_settings. */
class SettingsBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
    val tvDays: TextView = root.findViewById<TextView>(R.id.tv_days)!!
    val tvVipNumber: TextView = root.findViewById<TextView>(R.id.tv_vip_number)!!
    val tvCacheSize: TextView = root.findViewById<TextView>(R.id.tv_cache_size)!!
    val tvVersion: TextView = root.findViewById<TextView>(R.id.tv_version)!!
    val tvLine: TextView = root.findViewById<TextView>(R.id.tv_line)!!
    val tvDoh: TextView = root.findViewById<TextView>(R.id.tv_doh)!!
    val layoutAbout: View = root.findViewById<View>(R.id.layout_about)!!
    val switchNotification: CompoundButton = root.findViewById<CompoundButton>(R.id.switch_notification)!!
    val switchSoundEffects: CompoundButton = root.findViewById<CompoundButton>(R.id.switch_sound_effects)!!
    val switchAutoRead: CompoundButton = root.findViewById<CompoundButton>(R.id.switch_auto_read)!!
    val switchDarkMode: CompoundButton = root.findViewById<CompoundButton>(R.id.switch_dark_mode)!!
    val switchPreLoading: CompoundButton = root.findViewById<CompoundButton>(R.id.switch_pre_loading)!!
    val switchAd: CompoundButton = root.findViewById<CompoundButton>(R.id.switch_ad)!!
    val mineSettingTipTv: View = root.findViewById<View>(R.id.mine_setting_tip_tv)!!
    val switchCleanCacheOnExit: CompoundButton = root.findViewById<CompoundButton>(R.id.switch_clean_cache_on_exit)!!
}
