package com.user

import com.account.VipStatus
import com.c.data.Me

/** The signed-in user's profile (the account as the server last answered it). */
object UserHelper {
    val profile: Me get() = VipStatus.current
}
