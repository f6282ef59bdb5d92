package com.appstate

import com.common.Prefs

/**
 * The app settings the settings screen toggles (each kept in the default MMKV under its name) and the VIP
 * state it shows. The account is not part of this package: nobody is VIP here, so the invite code stays hidden.
 */
object VipStatus {
    class User(val inviteCode: String = "")

    @JvmStatic
    val user: User get() = User()

    @JvmStatic
    fun isVip(): Boolean = false

    private var settingNotification: Boolean by Prefs.bool(true)
    private var settingSound: Boolean by Prefs.bool(true)
    private var settingAutoPlay: Boolean by Prefs.bool(false)
    private var settingNight: Boolean by Prefs.bool(false)
    private var settingPreload: Boolean by Prefs.bool(true)
    private var settingAd: Boolean by Prefs.bool(true)
    private var settingCache: Boolean by Prefs.bool(false)

    @JvmStatic fun getNotification() = settingNotification
    @JvmStatic fun setNotification(value: Boolean) { settingNotification = value }
    @JvmStatic fun getSound() = settingSound
    @JvmStatic fun setSound(value: Boolean) { settingSound = value }
    @JvmStatic fun getAutoPlay() = settingAutoPlay
    @JvmStatic fun setAutoPlay(value: Boolean) { settingAutoPlay = value }
    @JvmStatic fun getNight() = settingNight
    @JvmStatic fun setNight(value: Boolean) { settingNight = value }
    @JvmStatic fun getPreload() = settingPreload
    @JvmStatic fun setPreload(value: Boolean) { settingPreload = value }
    @JvmStatic fun getAd() = settingAd
    @JvmStatic fun setAd(value: Boolean) { settingAd = value }
    @JvmStatic fun getCache() = settingCache
    @JvmStatic fun setCache(value: Boolean) { settingCache = value }
}
