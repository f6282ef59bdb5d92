package com.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.c.data.Me
import com.storage.ObjectDelegate
import kotlin.math.ceil

/**
 * The account as the server last answered it (kept across starts) and its VIP state. VIP comes only from the
 * server's answer: a member until the VIP's expiry time. Before the server has answered nobody is signed in.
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

    /** Whether an account is signed in, posted with each new account value. */
    @JvmField
    val loginState = MutableLiveData(false)

    /** Posts each new account value. */
    @JvmStatic
    val userLiveData: LiveData<Me> get() = live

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
    fun isVip(): Boolean = info.vip.expireAt * 1000 > System.currentTimeMillis()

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
}
