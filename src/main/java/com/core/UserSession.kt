package com.core

/**
 * The signed-in user as the web page needs it (id and token). Sign-in belongs to the user area: until it sets
 * [user] and [userToken], nobody is logged in.
 */
object UserSession {
    data class User(val id: String = "")

    @JvmStatic
    var user: User = User()

    @JvmStatic
    var userToken: String = ""

    @JvmStatic
    fun isLoggedIn(): Boolean = user.id.isNotEmpty() && userToken.isNotEmpty()

    @JvmStatic
    fun token(): String = userToken
}
