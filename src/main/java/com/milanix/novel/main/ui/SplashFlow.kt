package com.milanix.novel.main.ui

import com.c.data.LineList
import com.common.AppUtils
import com.common.DomainStore
import com.common.LocalInitData
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.Proxy
import java.util.concurrent.TimeUnit

private val probeClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .proxy(Proxy.NO_PROXY)
        .retryOnConnectionFailure(false)
        .connectTimeout(2, TimeUnit.SECONDS)
        .readTimeout(2, TimeUnit.SECONDS)
        .build()
}

/** Splash start: shows the permanent address in the log, then runs the start flow. */
suspend fun loadForeverUrl(activity: SplashActivity, foreverUrl: String) {
    if (foreverUrl.isNotEmpty()) AppUtils.log("forever url $foreverUrl")
    SplashActivity.runSplashFlow(activity)
}

/**
 * Checks the API lines (blocking, off the main thread). No line known: -1, a DoH is needed.
 * Forced (first start, or no saved lines): the first line that answers becomes the one in use, 0; none: 1.
 * Otherwise the line in use is probed: 0 when it answers, else 1 (the user picks another line).
 */
fun checkSplashResult(forceCheck: Boolean, probe: Boolean): Int {
    if (DomainStore.lines.list.isEmpty()) DomainStore.lines = LineList(LocalInitData.get().lines)
    val lines = DomainStore.lines.list
    if (lines.isEmpty()) return -1
    if (!probe) return 0
    val current = DomainStore.currentLine()
    if (!forceCheck && current != null) return if (answers(current.url)) 0 else 1
    val working = lines.firstOrNull { answers(it.url) } ?: return 1
    DomainStore.currentLineId = working.id
    return 0
}

private fun answers(url: String): Boolean = try {
    probeClient.newCall(Request.Builder().url(url).build()).execute().use { it.code < 500 }
} catch (e: Exception) {
    AppUtils.log("line $url: $e")
    false
}

suspend fun openLine(activity: SplashActivity) {
    SplashActivity.showLinePicker(activity)
}

suspend fun reloadAfterDohSelect(activity: SplashActivity) {
    SplashActivity.runSplashFlow(activity)
}
