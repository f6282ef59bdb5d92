/*
 * Checks what the splash screen does on start. It covers the tab, page, player and refresh-header
 * registrations, init data loaded from the server and applied to the domain and config stores, the
 * shipped init data used when no network is active, and a line picker when the current line's port
 * is closed. Each test begins with AppTesting.server touched, AppState.initData nulled and
 * ConfigStore emptied, so the values asserted come from this start.
 */
package com.milanix.novel.main.ui

import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.c.data.LineItem
import com.c.data.LineList
import com.c.data.StaticGroupItem
import com.common.DomainStore
import com.common.LocalInitData
import com.common.StaticDomainManager
import com.common.StaticDomainStore
import com.core.AppState
import com.core.ConfigStore
import com.milanix.novel.main.R
import com.milanix.novel.testing.AppTesting
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

@RunWith(AppTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        AppTesting.server
        AppState.initData = null
        ConfigStore.values.clear()
    }

    @Test
    fun startTasksRegisterTabsPagesPlayerAndRefreshHeaderAndStartReachesMain() {
        // The tab and page registries are checked before any splash screen is built in this test.
        assertEquals(setOf("home", "comic", "video", "movie", "shelf", "mine"), com.routing.TabRegistry.tabs.keys)
        assertEquals(
            setOf("shelf_book", "shelf_comic", "shelf_video", "shelf_movie", "history_book", "history_comic", "history_movie"),
            com.pages.PageRegistry.pages.keys
        )
        // video: the player factory; widget: the refresh header that every pull-to-refresh list gets
        assertTrue(xyz.doikki.videoplayer.player.VideoViewManager.getConfig().mPlayerFactory is com.media.XuPlayerFactory)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = AppTesting.nextStarted("main") as MainActivity
        // A SmartRefreshLayout created and attached in a running activity must carry the
        // DefaultHeaderMarginTop header without one being set.
        val refresh = com.scwang.smart.refresh.layout.SmartRefreshLayout(main)
        main.setContentView(refresh)
        assertTrue(refresh.refreshHeader is com.c.ui.widget.DefaultHeaderMarginTop)
    }

    @Test
    fun startLoadsInitFromServerAndOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("V1.0.0", splash.findViewById<TextView>(R.id.txt_ver)!!.text.toString())
        assertEquals("已陪伴您 1 天", splash.findViewById<TextView>(R.id.txt_day)!!.text.toString())

        assertTrue(AppTesting.nextStarted("main") is MainActivity)
        // The splash screen finishes once main has started.
        assertTrue(splash.isFinishing)
        val base = LocalInitData.get().lines[0].url
        // applyInitData: the hy == 0 domain of each group is kept under the group's id
        val chosen = StaticGroupItem("img", base, 0)
        // One group, holding one chosen domain, is expected in both the store's list and the
        // manager's map under the id img.
        assertEquals(listOf(chosen), StaticDomainStore.domains.list)
        assertEquals(chosen, StaticDomainManager.domains["img"])
        assertEquals(base, ConfigStore.values["foreverUrl"])
        // Config values are kept as strings, so the ad duration reads "3".
        assertEquals("3", ConfigStore.values["splashAdSeconds"])
        assertEquals(listOf(base), DomainStore.txtDomains.list)
        assertTrue(AppState.initialized)
    }

    @Test
    fun offlineStartAppliesShippedInitDataAndOpensMain() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device appear offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        assertTrue(AppTesting.nextStarted("main") is MainActivity)
        // assertSame requires the very object returned by LocalInitData, not just an equal one.
        assertSame(LocalInitData.get(), AppState.initData)
    }

    @Test
    fun failedLineCheckShowsLinePickerAndPickingALineOpensMain() {
        val live = LocalInitData.get().lines[0]
        // A port bound and released at once has no listener, so the dead line's check fails.
        val closedPort = ServerSocket(0).use { it.localPort }
        val dead = LineItem("dead", "线路二", live.url.replace(Regex(":\\d+/"), ":$closedPort/"))
        MMKV.defaultMMKV().encode("isFirstLaunch", false)
        DomainStore.lines = LineList(listOf(dead, live))
        // The dead line is current at start, so the line check fails and the picker appears.
        DomainStore.currentLineId = dead.id

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var picker: AlertDialog? = null
        AppTesting.waitFor("line picker") {
            picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog?
            picker?.isShowing == true
        }
        assertEquals("请选择线路", splash.findViewById<TextView>(R.id.txt_loading)!!.text.toString())
        // Row 1 is the live line, the second in the list set above.
        picker!!.listView.performItemClick(null, 1, 1)

        assertTrue(AppTesting.nextStarted("main") is MainActivity)
        // Picking a line both makes it current and lets the start go on to main.
        assertEquals(live.id, DomainStore.currentLine()!!.id)
    }
}
