package com.core

/** The app-wide addresses from the config: the permanent site ("foreverUrl") and mail ("foreverEmail"). */
object AppConfigHolder {
    class ForeverRandom(val url: String, val email: String)
    class AppConfig(val foreverRandom: ForeverRandom?)

    @JvmStatic
    fun get(): AppConfig? {
        val url = ConfigStore.values["foreverUrl"] ?: return null
        return AppConfig(ForeverRandom(url, ConfigStore.values["foreverEmail"] ?: ""))
    }
}
