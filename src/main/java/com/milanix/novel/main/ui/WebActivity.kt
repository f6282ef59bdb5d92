/*
 * Hosts a WebView page whose URL, title and toolbar visibility come from intent extras. It
 * configures storage, zoom, file access and cookies, exposes a JsBridge, and loads the URL,
 * filling user placeholders when a user is logged in. Files picked for an upload come back through
 * onActivityResult into filePathCallback. Back walks the web history first, and onDestroy tears
 * the WebView down.
 */
package com.milanix.novel.main.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import com.milanix.novel.main.R
import com.b.widget.CenteredTitleBar
import com.c.ui.arch.XuArchActivity
import com.core.UserSession
import com.extras.IntentExtra
import com.views.bindView
import com.web.JsBridge

class WebActivity : XuArchActivity(R.layout.layout_web) {

    /**
     * Each IntentExtra delegate supplies its default when the extra is absent; the URL defaults to
     * a bundled asset page.
     */
    private val url: String by IntentExtra("file:///android_asset/demo.html")
    private val mTitle: String by IntentExtra("title", "")

    val orderId: String by IntentExtra("")
    private val goodsId: String by IntentExtra("")

    /**
     * Only the exact value "0" hides the toolbar; any other value shows it.
     */
    private val isShowBar: String by IntentExtra("1")
    val webView: WebView by bindView(R.id.web)
    private val toolbar: CenteredTitleBar by bindView(R.id.toolbar)
    val progressBar: View by bindView(R.id.progress)
    /**
     * onActivityResult matches this request code and then answers filePathCallback once before
     * clearing it.
     */
    val fileChooserRequestCode = 100
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var startTime = 0L

    var finishTime: Long = 0
    var statusCode = 200
    var currentUrl = ""
    var isLoaded = false

    override fun setupViews() {
        if (this.isShowBar == "0") {
            this.toolbar.visibility = View.GONE
        } else {
            this.toolbar.setNavigationOnClickListener {
                finish()
            }
            if (this.mTitle.isNotEmpty()) {
                this.toolbar.title = this.mTitle
            }
        }

        this.webView.webViewClient = WebClient(this)
        this.webView.webChromeClient = ChromeClient(this)

        val mWebView = this.webView
        // The value 2 equals WebSettings.LOAD_NO_CACHE, so pages are always loaded from the
        // network instead of the cache.
        mWebView.settings.cacheMode = 2   // 缓存模式
        mWebView.settings.domStorageEnabled = true
        mWebView.settings.databaseEnabled = true
        mWebView.settings.setGeolocationEnabled(true)
        mWebView.settings.setSupportZoom(true)
        mWebView.settings.builtInZoomControls = false
        mWebView.settings.displayZoomControls = false
        mWebView.settings.allowContentAccess = true
        mWebView.settings.allowFileAccess = true
        // Plain file access stays on, but scripts on file: pages can reach neither other files nor
        // other origins.
        mWebView.settings.allowFileAccessFromFileURLs = false
        mWebView.settings.allowUniversalAccessFromFileURLs = false
        mWebView.settings.textZoom = 100 // 控制webView显示字体的大小
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // This call is static, so it turns off content debugging for every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false)

        mWebView.settings.useWideViewPort = true   // 是否使用websettings中，标签<viewport>
        mWebView.settings.loadWithOverviewMode = true   // 缩放至屏幕的大小
        mWebView.settings.loadsImagesAutomatically = true   // 自动加载图片
        mWebView.settings.blockNetworkImage = false     // 阻止网络图片的加载
        mWebView.settings.blockNetworkLoads = false     // 阻止网络资源的加载
        mWebView.settings.saveFormData = true  // 保存表单数据
        mWebView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)     // 渲染优先级

        // Mode 0 is Context.MODE_PRIVATE.
        val databasePath = mWebView.context.getDir("database", 0).path
        mWebView.settings.databasePath = databasePath
        mWebView.settings.setGeolocationDatabasePath(mWebView.context.filesDir.path)

        // Downloads are handed to whatever app handles ACTION_VIEW for the URL; if none exists,
        // startActivity throws.
        val listener = DownloadListener { downloadUrl, _, _, _, _ ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
        }
        mWebView.setDownloadListener(listener)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(mWebView, true)
        // Every page loaded in this WebView can call the bridge under the name JSBridge.
        mWebView.addJavascriptInterface(JsBridge(this, mWebView), "JSBridge")
        mWebView.requestFocus()
        // Placeholders are replaced only when a user is logged in and the URL contains "{{". For
        // example, "x?u={{userId}}&t={{ts}}" gets the user id and the current millis; otherwise
        // the URL loads unchanged.
        mWebView.loadUrl(
            if (UserSession.isLoggedIn() && this.url.contains("{{")) {
                this.url
                    .replace("{{userId}}", UserSession.user.id)
                    .replace("{{userToken}}", UserSession.token())
                    .replace("{{ts}}", System.currentTimeMillis().toString())
            } else this.url
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode != fileChooserRequestCode || this.filePathCallback == null) return

        if (requestCode == this.fileChooserRequestCode) {
            var uris: Array<Uri>?
            val data: String?
            if (resultCode == RESULT_OK && intent != null) {
                data = intent.dataString
                val clip = intent.clipData
                // Multiple picks arrive in clipData. A single dataString replaces those uris, so
                // when both are present only the data URI is returned. A cancelled pick or a null
                // intent delivers null.
                uris = if (clip != null) {
                    val count = clip.itemCount
                    Array(count) { i ->
                        clip.getItemAt(i).uri
                    }
                } else null
                if (data != null) uris = arrayOf(Uri.parse(data))
            } else uris = null
            // The callback is answered exactly once and then cleared, so a later result finds it
            // null and returns early.
            filePathCallback!!.onReceiveValue(uris)
            filePathCallback = null
        }
    }

    override fun onBackPressed() {
        // Back steps through the web history first and leaves the activity only when there is
        // nowhere left to go.
        if (this.webView.canGoBack()) {
            this.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Loading is stopped and the history cleared before destroy. The WebView is then detached from
     * its parent so no view holds the destroyed instance.
     */
    override fun onDestroy() {
        val mWebView = this.webView
        mWebView.stopLoading()
        mWebView.clearHistory()
        mWebView.removeAllViews()
        mWebView.destroy()
        val parent = mWebView.parent
        if (parent is ViewGroup) {
            parent.removeView(mWebView)
        }
        super.onDestroy()
    }

}
