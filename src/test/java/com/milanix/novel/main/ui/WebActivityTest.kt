/*
 * Opens the web route with a url holding {{userId}} and {{userToken}}. It checks that the WebView
 * loads the url with the session's values filled in and has a JSBridge interface. It also checks
 * that back moves one step back through the page history instead of closing the screen.
 */
package com.milanix.novel.main.ui

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import com.core.UserSession
import com.fendarel.Router
import com.milanix.novel.main.R
import com.milanix.novel.testing.AppTesting
import com.web.JsBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class WebActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun webRouteLoadsUrlWithUserValuesExposesBridgeAndGoesBackThroughHistory() {
        // These session values fill the placeholders, turning uid and token into 42 and tok.
        UserSession.user = UserSession.User("42")
        UserSession.userToken = "tok"
        val url = "https://example.org/task?uid={{userId}}&token={{userToken}}"
        Router.open(app, Uri.parse("web"), Bundle().apply { putString("url", url) })
        val screen = AppTesting.nextStarted("web") as WebActivity
        val web = shadowOf(screen.findViewById<WebView>(R.id.web)!!)
        assertEquals("https://example.org/task?uid=42&token=tok", web.lastLoadedUrl)
        assertTrue(web.getJavascriptInterface("JSBridge") is JsBridge)

        // Two history entries give back somewhere to go, so one goBack is expected and the screen
        // stays open.
        web.pushEntryToHistory("https://example.org/a")
        web.pushEntryToHistory("https://example.org/b")
        screen.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(screen.isFinishing)
    }
}
