/*
 * Reads the installed app's version name, or an empty string when none is reported.
 */
package com.device

import android.content.Context

object AppInfo {
    @JvmStatic
    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
