package com.core

/**
 * The signed-in user as the web page needs it (id and token). Sign-in belongs to the user area: until it sets
 * [user] and [userToken], nobody is logged in.
 */
object UserSession {
    data class User(val id: String = "")

    /** Called with the new user id whenever it changes (the app's start registers StartupInitializer kind 0). */
    @JvmStatic
    val idListeners = ArrayList<(String) -> Any?>()

    @JvmStatic
    var user: User = User()
        set(value) {
            val changed = value.id != field.id
            field = value
            if (changed) idListeners.forEach { it(value.id) }
        }

    @JvmStatic
    var userToken: String = ""

    @JvmStatic
    fun isLoggedIn(): Boolean = user.id.isNotEmpty() && userToken.isNotEmpty()

    @JvmStatic
    fun token(): String = userToken
}
