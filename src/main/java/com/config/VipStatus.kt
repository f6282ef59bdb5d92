package com.config

import androidx.lifecycle.MutableLiveData

/**
 * The user's VIP state and the player settings that go with it. VIP stand-in: no account service is reached,
 * so the user is not VIP unless a test sets [vip].
 */
object VipStatus {
    @JvmField
    var vip: Boolean = false

    @JvmField
    val vipChanged = MutableLiveData<Boolean>()

    @JvmField
    var showComment: Boolean = false

    @JvmField
    var useIjk: Boolean = false

    @JvmField
    var muted: Boolean = false

    @JvmField
    var autoPlay: Boolean = true

    @JvmStatic
    fun isVip(): Boolean = vip

    @JvmStatic
    fun isHardwareDecode(): Boolean = !useIjk
}
