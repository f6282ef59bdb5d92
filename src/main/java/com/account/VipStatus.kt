package com.account

import androidx.lifecycle.MutableLiveData

/**
 * The signed-in account as the screens read it. Sign-in is not part of this build (stand-in state): nobody
 * is signed in and nobody is VIP until a caller sets [user] / [loginState].
 */
object VipStatus {
    data class User(val id: String = "", val nickname: String = "", val vip: Boolean = false, val categoryId: Int = 0)

    @JvmStatic
    var user: User = User()

    /** The account in use. */
    @JvmStatic
    val current: User get() = user

    @JvmField
    val loginState = MutableLiveData(false)

    @JvmStatic
    fun isLogin(): Boolean = loginState.value == true

    @JvmStatic
    val isVip: Boolean get() = user.vip
}
