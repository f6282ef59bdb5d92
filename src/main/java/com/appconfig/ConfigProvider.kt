package com.appconfig

import com.core.ConfigStore

/** The app's configuration from the init data. */
object ConfigProvider {
    /** Task settings: minutes of novel reading that earn the reading reward. */
    data class TaskSetting(val novelReadTime: Int?)

    data class AppConfig(val taskSetting: TaskSetting?)

    @JvmStatic
    fun appConfig(): AppConfig? = AppConfig(TaskSetting(ConfigStore.values["readRewardMinutes"]?.toIntOrNull()))
}
