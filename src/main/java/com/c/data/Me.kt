package com.c.data

/** The signed-in user as the server returns it. */
data class Me(val id: String = "", val nickname: String = "", val gold: Int = 0, val vip: Boolean = false)
