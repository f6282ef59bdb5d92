/*
 * Exercises the pattern lock in four ways: drawing a new pattern on the setting/lock screen, the
 * unlock screen the splash screen opens when a key is stored, the double back press that leaves
 * unlock, and the PatternLockState try counter on its own. The draw helper turns cell indexes into
 * one down, move, up stroke on a PatternLockerView. Stored patterns are compared in the list's
 * string form, such as "[0, 1, 2, 5]". Before each test, AppTesting.server is touched and
 * isFirstLaunch is saved as false in MMKV.
 */
package com.milanix.novel.main.ui

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.common.LockStore
import com.fendarel.Router
import com.github.ihsg.patternlocker.PatternLockerView
import com.milanix.novel.main.R
import com.milanix.novel.testing.AppTesting
import com.tencent.mmkv.MMKV
import com.zenlavia.LockPatternStore
import com.zenlavia.PatternLockState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class AppLockTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        AppTesting.server
        MMKV.defaultMMKV().encode("isFirstLaunch", false)
    }

    /** Draws through the cells (0..8, row by row) of the pattern view with one finger. */
    private fun draw(view: PatternLockerView, vararg cells: Int) {
        val t = SystemClock.uptimeMillis()
        cells.forEachIndexed { i, cell ->
            val x = (cell % 3 + 0.5f) * view.width / 3
            val y = (cell / 3 + 0.5f) * view.height / 3
            // The first cell presses and later cells move. The last cell also lifts at the same
            // point, which ends the stroke.
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
            if (i == cells.size - 1) view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
        }
    }

    @Test
    fun settingLockSetsPatternDrawnTwice() {
        Router.open(app, Uri.parse("setting/lock"))
        val screen = AppTesting.nextStarted("setting/lock") as SettingLockActivity
        val locker = screen.findViewById<PatternLockerView>(R.id.pattern_lock_view)!!
        val title = screen.findViewById<TextView>(R.id.tv_title)!!
        assertEquals("请绘制新的解锁图案", title.text.toString())

        // Three cells are refused with a retry prompt. Four cells are taken as the first drawing,
        // and the same four again are saved and close the screen.
        draw(locker, 0, 1, 2)
        assertEquals("至少连接4个点，请重新绘制", title.text.toString())
        draw(locker, 0, 1, 2, 5)
        assertEquals("请再次绘制解锁图案", title.text.toString())
        draw(locker, 0, 1, 2, 5)
        assertEquals("[0, 1, 2, 5]", LockStore.pattern)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun savedPatternGatesStartAndRightPatternOpensMain() {
        LockPatternStore.instance.lockKey = "[0, 4, 8, 7]"
        // With a key stored, starting the splash screen leads to the unlock screen rather than
        // main.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val unlock = AppTesting.nextStarted("unlock") as UnlockActivity
        val locker = unlock.findViewById<PatternLockerView>(R.id.pattern_lock_view)!!

        // A wrong pattern shows four tries left and keeps the screen open. The right one then
        // starts main and finishes unlock.
        draw(locker, 0, 1, 2, 5)
        assertEquals("图案错误，还可以尝试4次", unlock.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertFalse(unlock.isFinishing)
        draw(locker, 0, 4, 8, 7)
        assertTrue(AppTesting.nextStarted("main") is MainActivity)
        assertTrue(unlock.isFinishing)
    }

    @Test
    fun backTwiceWithinFourSecondsExitsUnlock() {
        LockPatternStore.instance.lockKey = "[0, 4, 8, 7]"
        val unlock = Robolectric.buildActivity(UnlockActivity::class.java).setup().get()
        // The first press only shows a toast. The second, right after, finishes the screen.
        unlock.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(unlock.isFinishing)
        unlock.onBackPressed()
        assertTrue(unlock.isFinishing)
    }

    @Test
    fun patternCheckCountsTriesLeftAndStopsAtFive() {
        LockPatternStore.instance.lockKey = "[0, 1, 2, 3]"
        val state = PatternLockState()
        // Too few cells still counts as a failure, leaving 4 tries, so five failures in all
        // exhaust the count.
        state.checkPattern(listOf(0, 1, 2))
        assertEquals("图案错误，还可以尝试4次", state.message)
        repeat(3) { state.checkPattern(listOf(0, 1, 2, 4)) }
        assertEquals("图案错误，还可以尝试1次", state.message)
        assertFalse(state.failLimitReached)
        // The fifth failure leaves 0 tries and sets failLimitReached.
        state.checkPattern(listOf(8, 7, 6, 5))
        assertEquals("图案错误，还可以尝试0次", state.message)
        assertTrue(state.failLimitReached)
        // The stored pattern still unlocks this state after the limit is reached.
        state.checkPattern(listOf(0, 1, 2, 3))
        assertTrue(state.unlocked)
    }
}
