package com.user

import com.account.VipStatus
import com.c.data.Me

/** Keeps the account the server answered (VipStatus holds it). */
object UserManager {
    @JvmStatic
    fun updateUser(user: Me) = VipStatus.update(user)
}
