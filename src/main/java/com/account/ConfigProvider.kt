package com.account

import com.c.data.AppConfig
import com.core.ConfigStore

/** The server's config (from init) as the user centre reads it; null before init has run. */
object ConfigProvider {
    @JvmStatic
    fun get(): AppConfig? {
        val values = ConfigStore.values
        if (values.isEmpty()) return null
        return AppConfig(
            AppConfig.UserCenterUrls(values["kefuUrl"] ?: "", values["goldHelp"] ?: ""),
            AppConfig.ForeverRandom(values["foreverUrl"] ?: "", values["foreverEmail"] ?: ""),
            AppConfig.InviteText(values["inviteDescription"] ?: ""),
        )
    }

    @JvmStatic
    fun config(): AppConfig? = get()

    @JvmStatic
    fun getConfig(): AppConfig? = get()
}

/** Switches from the config: the gold tab and gold pay (on unless the config sets "gold" to "0"). */
object FeatureFlags {
    @JvmStatic
    fun isEnabled(): Boolean = ConfigStore.values["gold"] != "0"
}

/** How much the statistics report: the config's "reportLevel", 0 by default. */
object ReportFlags {
    @JvmStatic
    val level: Int get() = ConfigStore.values["reportLevel"]?.toIntOrNull() ?: 0
}
