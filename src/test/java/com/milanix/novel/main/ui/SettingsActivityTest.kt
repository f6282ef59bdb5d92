/*
 * Drives the settings screen opened through the setting/app route and checks that each control
 * acts on real state. The notification switch is saved and read back on a second opening. The
 * cache size is summed from files written into both cache folders, and clearing it empties them. A
 * picked line becomes the base url of the next API request. Picking a DNS option rechecks the
 * lines and moves off one whose port is closed. pickInLatestDialog waits for the newest
 * AlertDialog to show and clicks a row in its list.
 */
package com.milanix.novel.main.ui

import android.net.Uri
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.api.ApiFactory
import com.c.data.LineItem
import com.c.data.LineList
import com.common.DomainStore
import com.common.LocalInitData
import com.fendarel.Router
import com.milanix.novel.main.R
import com.milanix.novel.testing.AppTesting
import com.service.InitService
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.ServerSocket

@RunWith(AppTestRunner::class)
class SettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        AppTesting.server
    }

    private fun openSettings(): SettingsActivity {
        Router.open(app, Uri.parse("setting/app"))
        return AppTesting.nextStarted("setting/app") as SettingsActivity
    }

    private fun text(screen: SettingsActivity, id: Int) = screen.findViewById<TextView>(id)!!.text.toString()

    private fun pickInLatestDialog(position: Int) {
        var dialog: AlertDialog? = null
        // The lambda stores the latest dialog each time it checks, so once the wait ends, dialog
        // holds the one showing.
        AppTesting.waitFor("picker") { dialog = ShadowDialog.getLatestDialog() as AlertDialog?; dialog?.isShowing == true }
        dialog!!.listView.performItemClick(null, position, position.toLong())
    }

    @Test
    fun toggleIsSavedAndShownAgainOnReturn() {
        val screen = openSettings()
        val notification = screen.findViewById<CompoundButton>(R.id.switch_notification)!!
        assertTrue(notification.isChecked)
        notification.performClick()
        assertEquals("已关闭消息通知", ShadowToast.getTextOfLatestToast())
        // Finishing and reopening builds a new screen, so the unchecked switch can only come from
        // the saved value.
        screen.finish()

        assertFalse(openSettings().findViewById<CompoundButton>(R.id.switch_notification)!!.isChecked)
    }

    @Test
    fun cacheSizeIsRealAndClearingEmptiesTheCacheFolders() {
        // 1024 bytes in a subfolder of cacheDir plus 512 in externalCacheDir make 1536 bytes. 1536
        // / 1024 = 1.50KB, so the size covers both folders and nested files.
        File(app.cacheDir, "img").mkdirs()
        File(app.cacheDir, "img/a.bin").writeBytes(ByteArray(1024))
        File(app.externalCacheDir, "b.bin").writeBytes(ByteArray(512))
        val screen = openSettings()
        assertEquals("1.50KB", text(screen, R.id.tv_cache_size))
        assertEquals("v1.0.0-e100100", text(screen, R.id.tv_version))

        screen.findViewById<TextView>(R.id.tv_cache_size)!!.performClick()
        // Both folders must be left with no entries at all, so the img subfolder is removed too.
        assertEquals(0, app.cacheDir.listFiles()!!.size)
        assertEquals(0, app.externalCacheDir!!.listFiles()!!.size)
    }

    @Test
    fun pickedLineIsTheOneTheNextRequestUses() {
        val live = LocalInitData.get().lines[0]
        // The second line is the live url with v2/ appended, so the request url shows which line
        // is in use.
        val other = LineItem("2", "线路二", live.url + "v2/")
        DomainStore.lines = LineList(listOf(live, other))
        val screen = openSettings()
        assertEquals("线路一", text(screen, R.id.tv_line))

        screen.findViewById<TextView>(R.id.tv_line)!!.performClick()
        pickInLatestDialog(1)
        assertEquals("线路二", text(screen, R.id.tv_line))
        // Expects the init endpoint under the picked line's base url.
        assertEquals(other.url + "app/init", ApiFactory.create(InitService::class.java).fetchInit().request().url.toString())
    }

    @Test
    fun pickedDohRechecksTheLinesAndMovesOffADeadOne() {
        val live = LocalInitData.get().lines[0]
        // Binding port 0 gets a free port, and closing the socket at once leaves a port nothing
        // listens on.
        val closedPort = ServerSocket(0).use { it.localPort }
        // The regex replaces the port between the colon and the next slash, so the dead line
        // differs from the live one only in port.
        val dead = LineItem("dead", "线路二", live.url.replace(Regex(":\\d+/"), ":$closedPort/"))
        DomainStore.lines = LineList(listOf(dead, live))
        DomainStore.currentLineId = dead.id
        val screen = openSettings()

        screen.findViewById<TextView>(R.id.tv_doh)!!.performClick()
        pickInLatestDialog(0)
        assertEquals("系统 DNS", text(screen, R.id.tv_doh))
        // The line label changes only after the recheck, so the test waits for the live line's
        // name.
        AppTesting.waitFor("line re-check") { text(screen, R.id.tv_line) == live.name }
        assertEquals(live.id, DomainStore.currentLine()!!.id)
    }

    @Test
    fun updateCheckRunsWhenItsPreferenceSaysSo() {
        // With checkUpdate set to "1", opening the screen must bring up the update dialog naming
        // the new version.
        MMKV.defaultMMKV().encode("checkUpdate", "1")
        openSettings()
        var dialog: AlertDialog? = null
        AppTesting.waitFor("update dialog") { dialog = ShadowDialog.getLatestDialog() as AlertDialog?; dialog?.isShowing == true }
        assertEquals("发现新版本 v1.1.0", dialog!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }
}
