package com.vip

import androidx.lifecycle.LiveData

/** The user's VIP state (the one of com.app.VipStatus). */
object VipStatus {
    val vipState: LiveData<Boolean> get() = com.app.VipStatus.vipState

    @JvmStatic
    fun isVip(): Boolean = com.app.VipStatus.isVip()
}
