package com.c.data

/** The signed-in user as the server answers it after a purchase or unlock. */
data class Me(
    val id: String = "",
    val nickname: String = "",
    val avatar: String? = null,
    val gold: Int = 0,
    val vip: Int = 0,
)
