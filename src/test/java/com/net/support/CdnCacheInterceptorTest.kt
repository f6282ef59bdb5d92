/*
 * Checks how ApiFactory.client answers while offline. A request carrying the X-CDN header is
 * answered from a file under cacheDir/api, named by the URL's MD5 hex plus ".1", and comes back
 * with the message "cache api". An unmarked request fails with NetworkException, and so does a
 * marked request with no such file. One online call through the test server comes first, and then
 * the active network is removed through Robolectric's ConnectivityManager shadow.
 */
package com.net.support

import android.content.Context
import android.net.ConnectivityManager
import com.api.ApiFactory
import com.common.LocalInitData
import com.milanix.novel.testing.AppTesting
import okhttp3.Request
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AppTestRunner::class)
class CdnCacheInterceptorTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun call(url: String, cdn: Boolean) = ApiFactory.client.newCall(
        Request.Builder().url(url).apply { if (cdn) header("X-CDN", "1") }.build()
    ).execute()

    @Test
    fun offlineCdnCallsAreAnsweredFromTheApiCacheAndOthersFail() {
        AppTesting.server
        // The cache file name below is derived from exactly this string: the first line's base URL
        // plus app/init.
        val url = LocalInitData.get().lines.first().url + "app/init"
        assertEquals("OK", call(url, cdn = true).message)

        // With null active network info, code that reads ConnectivityManager sees the device as
        // offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        File(app.cacheDir, "api").mkdirs()
        // Writing this file by hand means the hit below can only come from it, not from the
        // earlier online answer.
        File(app.cacheDir, "api/${url.encodeUtf8().md5().hex()}.1").writeText("{\"code\":0,\"data\":\"kept\"}")
        val hit = call(url, cdn = true)
        assertEquals("cache api", hit.message)
        assertEquals("{\"code\":0,\"data\":\"kept\"}", hit.body!!.string())

        // Reset to 0, so the value checked after the failure comes from that one call alone.
        RouteState.apiCount = 0
        val miss = runCatching { call(url, cdn = false) }.exceptionOrNull()
        assertTrue(miss is NetworkException)
        assertEquals(-1, RouteState.apiCount)
        // Adding a query changes the URL's hash, and no file exists for it, so even a marked
        // request fails.
        assertTrue(runCatching { call(url + "?other=1", cdn = true) }.exceptionOrNull() is NetworkException)
    }
}
