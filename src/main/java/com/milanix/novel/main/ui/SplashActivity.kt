/*
 * Runs the startup screen: sets up edge-to-edge system bars, shows the version, the day count and
 * an optional permanent URL, then picks a startup path. runSplashFlow applies local init data when
 * offline. Otherwise the integer from checkSplashResult chooses between the DOH picker, a fresh
 * init fetch, or openLine. applyInitData writes groups, config and text domains into shared stores
 * before navigation. navigateNext is gated by canJump, which onPause clears and onResume restores,
 * and onResume replays a pending jump when needJump is set. Picking a DOH or a line in the dialogs
 * re-enters the flow.
 */
package com.milanix.novel.main.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.api.ApiFactory
import com.milanix.novel.main.R
import com.c.data.Doh
import com.c.data.DomainTxtList
import com.c.data.InitData
import com.c.data.LineItem
import com.c.data.StaticDomainList
import com.c.data.StaticGroupItem
import com.c.data.StaticGroupList
import com.c.ui.arch.XuArchActivity
import com.common.ApiPaths
import com.common.AppUtils
import com.common.DomainStore
import com.common.LocalInitData
import com.common.LockStore
import com.common.Prefs
import com.common.StaticDomainManager
import com.common.StaticDomainStore
import com.core.AppConfigHolder
import com.core.AppState
import com.core.ConfigStore
import com.device.AppInfo
import com.dialogs.DohDialog
import com.dialogs.LineDialog
import com.immersive.Immersive
import com.network.NetworkState
import com.request.RequestUtils
import com.fendarel.Router
import com.service.InitService
import com.statusbar.SystemBars
import com.tasks.Task
import com.views.bindView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("CustomSplashScreen")
class SplashActivity : XuArchActivity(R.layout.acticity_splash) {
    private val loadingText: TextView by bindView(R.id.txt_loading)
    private val countText: TextView by bindView(R.id.txt_count)
    private val urlText: TextView by bindView(R.id.txt_url)
    private val adView: View by bindView(R.id.ad)
    private val bgView: View by bindView(R.id.bg)
    private val starImage: ImageView by bindView(R.id.img_star)
    private val progressView: View by bindView(R.id.progress)
    private val dayText: TextView by bindView(R.id.txt_day)
    private val versionText: TextView by bindView(R.id.txt_ver)
    /**
     * Each dialog is created lazily the first time it is opened, and its callback sends the user's
     * choice back to onSelectDoh or onSelectLine.
     */
    private val dohDialog by lazy { DohDialog(this, ::onSelectDoh) }
    private val lineDialog by lazy { LineDialog(this, ::onSelectLine) }

    /**
     * Stored in Prefs with a default of true and cleared only in navigateNext's first-launch
     * branch. Until then, startup goes straight to main without the unlock screen, and
     * runSplashFlow always forces the domain check.
     */
    private var isFirstLaunch: Boolean by Prefs.bool(true)
    /**
     * Set once init data has been applied, so onResume can retry a navigateNext call that was
     * blocked while the activity was paused.
     */
    var needJump: Boolean = false
    var job: Task? = null
    /**
     * False between onPause and onResume, so navigation is never started while the activity is in
     * the background.
     */
    private var canJump: Boolean = true

    override fun setupViews() {
        // Display cutout mode exists only from API 28. Any exception is swallowed so that a
        // window-attribute failure does not stop the rest of the setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val attributes = window.attributes
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = attributes
            } catch (ignore: Exception) {
            }
        }

        val bar = SystemBars.of(this)
        Immersive.apply(bar)
        SystemBars.setDecorFitsSystemWindows(bar.window, false)
        bar.setColor(0)
        SystemBars.setLightStatusBar(this.window, true)

        versionText.text = "V" + AppInfo.versionName(this@SplashActivity)
        dayText.text = String.format(
            AppUtils.getString(this@SplashActivity, R.string.app_day),
            AppUtils.appDays()
        )

        loadingText.text = "正在启动，请稍候…"

        val config = AppConfigHolder.get()
        val forever = config?.foreverRandom
        // Empty when the config, its foreverRandom field or the url is null, and in that case both
        // the star and the URL text are hidden.
        val foreverUrl = forever?.url ?: ""
        starImage.visibility = if (foreverUrl.isNotEmpty()) View.VISIBLE else View.GONE
        urlText.visibility = if (foreverUrl.isNotEmpty()) View.VISIBLE else View.GONE
        urlText.text = String.format(
            AppUtils.getString(this@SplashActivity, R.string.main_splash_forever_web),
            foreverUrl
        )

        // Runs in lifecycleScope, so the coroutine is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            loadForeverUrl(this@SplashActivity, foreverUrl)
        }
    }


    companion object {
        @JvmStatic
        suspend fun runSplashFlow(activity: SplashActivity) {
            val t = System.currentTimeMillis()
            // Without a network, the locally stored init data stands in for the server response
            // and navigation starts at once.
            if (!NetworkState.isAvailable(activity)) {
                applyInitData(LocalInitData.get())
                activity.needJump = true
                activity.navigateNext()
                return
            }
            // The check is forced on first launch or when no lines are stored. It runs on the IO
            // dispatcher so the main thread stays free.
            val forceCheck = activity.isFirstLaunch || DomainStore.lines.list.isEmpty()
            val value = withContext(Dispatchers.IO) { checkSplashResult(forceCheck, true) }
            AppUtils.log("checkResult $forceCheck => $value")
            // -1 opens the DOH picker and 0 fetches init data; any other value, for example 1 or
            // -2, goes to openLine.
            when (value) {
                -1 -> activity.showDohPicker()
                0 -> activity.loadInit()
                else -> activity.lifecycleScope.launch { openLine(activity) }
            }
            AppUtils.log("check useTime = ${System.currentTimeMillis() - t}")
        }

        @JvmStatic
        fun showLinePicker(activity: SplashActivity) {
            // The isShowing guard prevents opening the dialog twice. The click listener lets the
            // user reopen it from the status text after dismissing it.
            if (!activity.lineDialog.isShowing) {
                activity.lineDialog.open()
            }
            activity.loadingText.text = "请选择线路"
            activity.loadingText.setOnClickListener { showLinePicker(activity) }
        }
        
        @JvmStatic
        fun applyInitData(initData: InitData) {
            AppUtils.log("splash ======== update")
            // This path entry is overwritten on every call, whatever the init data holds.
            ApiPaths.paths["inviteUrl"] = "user/invite"

            // 保存静态分组；备用域名为空时，为每个分组选出一个域名保存
            val groups = initData.groups
            // Groups are replaced only when the response has some, and backup domains are filled
            // only when none are stored, so an earlier pick survives. For each group the first url
            // with hy == 0 wins, otherwise the first url: [hy=1, hy=0] picks the second, [hy=1,
            // hy=2] picks the first. The copy carries the group id so the item maps back to its
            // group.
            if (groups.isNotEmpty()) {
                StaticDomainStore.groups = StaticGroupList(groups)
                if (StaticDomainStore.groups.list.isNotEmpty()) {
                    if (StaticDomainStore.domains.list.isEmpty()) {
                        val urls = ArrayList<StaticGroupItem>()
                        val list = StaticDomainStore.groups.list
                        for (group in list) {
                            val id = group.id
                            if (group.url.isNotEmpty()) {
                                val best = group.url.find { item ->
                                    item.hy == 0
                                } ?: group.url.first()
                                val groupItem = best.copy(id = id)
                                StaticDomainManager.put(id, groupItem)
                                urls.add(groupItem)
                            }
                        }
                        if (urls.isNotEmpty()) {
                            StaticDomainStore.domains = StaticDomainList(urls)
                        }
                    }
                }
            }

            // Duration is merged after config, so a key present in both ends up with the duration
            // value. The initialized flag is set only after both maps are filled.
            AppState.initData = initData
            ConfigStore.values.putAll(initData.config)
            ConfigStore.values.putAll(initData.duration)
            AppState.initialized = true
            val txtDomains = initData.txtDomains

            // Replaced on every call, even with an empty list.
            DomainStore.txtDomains = DomainTxtList(txtDomains)
        }
    }

    fun loadInit() {
        AppUtils.log("loadInit start")
        // On success the init data is applied, the ad is hidden and navigation starts. On error
        // the line picker opens, and choosing a line calls loadInit again.
        RequestUtils.launch(ApiFactory.create(InitService::class.java).fetchInit(), this) { initData: InitData ->
            applyInitData(initData)
            adView.visibility = View.GONE
            needJump = true
            navigateNext()
        }.onError = {
            showLinePicker(this@SplashActivity)
        }
    }

    fun navigateNext() {
        // Returning here leaves needJump set, so onResume retries the navigation.
        if (!canJump) return
        // The first launch always goes to main and clears the flag before doing so.
        if (isFirstLaunch) {
            isFirstLaunch = false
            Router.open(
                this@SplashActivity,
                Uri.parse("main"),
                Bundle(),
                null
            )
            finish()
            return
        }

        // A non-empty lock pattern routes to the unlock screen instead of main.
        val pattern = LockStore.pattern
        if (pattern.length > 0) {
            Router.open(
                this@SplashActivity,
                Uri.parse("unlock"),
                Bundle(),
                null
            )
        } else {
            Router.open(
                this@SplashActivity,
                Uri.parse("main"),
                Bundle(),
                null
            )
        }
        // Finishing removes the splash screen, so Back from the next screen does not return to it.
        finish()
    }

    fun showStatus(text: String) {
        // Empty text falls back to the default startup message.
        val value = if (text.isEmpty()) "启动中..." else text
        loadingText.text = value
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back and Home are consumed by returning true; every other key is handled by the
        // superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME ||
            super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        canJump = false
    }

    override fun onResume() {
        super.onResume()
        canJump = true
        if (needJump) {
            navigateNext()
        }
    }

    fun showDohPicker() {
        if (!dohDialog.isShowing) {
            dohDialog.open()
        }
        loadingText.text = "请选择DOH"
        loadingText.setOnClickListener { showDohPicker() }
    }

    private fun onSelectDoh(doh: Doh) {
        // The chosen DOH id is saved before the reload coroutine starts.
        AppUtils.setDohId(doh.id)
        lifecycleScope.launch {
            reloadAfterDohSelect(this@SplashActivity)
        }
    }

    /**
     * The selected item is not read here; a successful switch simply shows a status message and
     * re-fetches the init data.
     */
    private fun onSelectLine(item: LineItem) {
        showStatus("线路切换成功")
        loadInit()
    }
}
