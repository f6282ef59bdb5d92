package com.web

import android.app.Activity
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.fendarel.Router

/** What a page may ask of the app through `window.JSBridge`: open an app route, or close the page. */
class JsBridge(private val activity: Activity, private val webView: WebView) {
    @JavascriptInterface
    fun route(path: String) {
        activity.runOnUiThread { Router.open(activity, Uri.parse(path)) }
    }

    @JavascriptInterface
    fun close() {
        activity.runOnUiThread { activity.finish() }
    }
}
