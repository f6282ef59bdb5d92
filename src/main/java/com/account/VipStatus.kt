package com.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.c.data.Me
import com.common.Prefs
import com.storage.ObjectDelegate
import kotlin.math.ceil

/**
 * The account as the server last answered it (kept across starts), its VIP state, and the app and player settings
 * that go with it. VIP comes only from the server's answer (a member until the VIP's expiry time) or from
 * [vipState], which nothing in the app sets (payment stand-in: only a test's own call does). Before the server has
 * answered nobody is signed in.
 */
object VipStatus {
    private var saved: Me by ObjectDelegate(Me::class.java, Me())

    private val live = MutableLiveData<Me>()

    @JvmStatic
    val info: Me get() = saved

    @JvmStatic
    val me: Me get() = saved

    /** The account in use. */
    @JvmStatic
    var user: Me
        get() = saved
        set(value) = update(value)

    @JvmStatic
    val current: Me get() = saved

    val instance get() = this

    /** The signed-in user's id. */
    @JvmStatic
    val id get() = info.id

    /** Whether an account is signed in, posted with each new account value. */
    @JvmField
    val loginState = MutableLiveData(false)

    /** Posts each new account value. */
    @JvmStatic
    val userLiveData: LiveData<Me> get() = live

    /** The VIP state that the screens observe; false unless a test's own call sets it. */
    @JvmField
    val vipState = MutableLiveData(false)

    @JvmField
    val vipChanged: MutableLiveData<Boolean> = vipState

    /** The category the comic pages start from ("" = all). */
    val comicCategoryId get() = com.app.AppSettings.comicCategoryId

    @JvmField
    var showComment: Boolean = false

    @JvmField
    var useIjk: Boolean = false

    @JvmField
    var muted: Boolean = false

    @JvmField
    var autoPlay: Boolean = true

    /** Whether the short-video feed still shows its first-use tip. */
    @JvmStatic
    var showTip: Boolean = true

    @JvmStatic
    fun update(me: Me) {
        saved = me
        live.value = me
        loginState.value = isLoggedIn()
    }

    @JvmStatic
    fun isLoggedIn(): Boolean = info.id > 0

    @JvmStatic
    fun isLogin(): Boolean = isLoggedIn()

    @JvmStatic
    fun isVip(): Boolean = vipState.value == true || info.vip.expireAt * 1000 > System.currentTimeMillis()

    @JvmStatic
    fun getVip(): Boolean = isVip()

    /** Whole days of VIP left, a started day counting as one. */
    @JvmStatic
    fun remainingDays(): Int =
        if (!isVip()) 0 else ceil((info.vip.expireAt * 1000 - System.currentTimeMillis()) / 86_400_000.0).toInt()

    @JvmStatic
    fun email(): String = info.email

    @JvmStatic
    fun phone(): String = info.phone

    @JvmStatic
    fun isHardwareDecode(): Boolean = !useIjk

    // The app settings the settings screen toggles, each kept in the default MMKV under its name.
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
