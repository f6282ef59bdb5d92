/*
 * Connects the web screen's WebView to its WebActivity. Page loads record start and finish times,
 * the current URL and a loaded flag in the activity, and they show or hide its progress bar. The
 * chrome client starts the chooser intent under the activity's fileChooserRequestCode and keeps
 * the callback in filePathCallback to receive the result.
 */
package com.milanix.novel.main.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Page loads of the web screen: http(s) links stay in the page, other schemes go to the app that handles them. */
class WebClient(private val activity: WebActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        // Returning false lets the WebView load http, https and file addresses itself. Any other
        // scheme, such as tel:, is offered to another app, and returning true stops the WebView
        // from loading it.
        if (uri.scheme == "http" || uri.scheme == "https" || uri.scheme == "file") return false
        // runCatching absorbs a failure to start, such as no app for the scheme, so such a link is
        // simply dropped.
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
        return true
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        activity.startTime = System.currentTimeMillis()
        activity.currentUrl = url
        activity.progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String) {
        activity.finishTime = System.currentTimeMillis()
        activity.isLoaded = true
        activity.progressBar.visibility = View.GONE
    }
}

/** Progress and the file chooser of the web screen. */
class ChromeClient(private val activity: WebActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        activity.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }

    override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
        // A callback still pending from an earlier chooser is answered with null, which cancels
        // it, before the new one replaces it.
        activity.filePathCallback?.onReceiveValue(null)
        activity.filePathCallback = callback
        activity.startActivityForResult(params.createIntent(), activity.fileChooserRequestCode)
        return true
    }
}
