package com.config

import androidx.lifecycle.MutableLiveData

/** The user's VIP state (the one of com.app.VipStatus) and the player settings that go with it. */
object VipStatus {
    @JvmField
    val vipChanged: MutableLiveData<Boolean> = com.app.VipStatus.vipState

    @JvmField
    var showComment: Boolean = false

    @JvmField
    var useIjk: Boolean = false

    @JvmField
    var muted: Boolean = false

    @JvmField
    var autoPlay: Boolean = true

    /** The signed-in user's id. */
    @JvmStatic
    val id get() = com.account.VipStatus.info.id
    /** Whether the short-video feed still shows its first-use tip. */
    @JvmStatic
    var showTip: Boolean = true

    @JvmStatic
    fun isVip(): Boolean = com.app.VipStatus.isVip()

    @JvmStatic
    fun isHardwareDecode(): Boolean = !useIjk
}
