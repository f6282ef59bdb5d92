package com.milanix.novel.user

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.account.VipStatus
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.main.ui.MainActivity
import com.milanix.novel.testing.AppTesting
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The user centre's tests start at the mine tab of the main screen, against fresh sample data. */
object UserTesting {
    /** Puts the user's sample data back as the data file has it (tests change it), and VIP off (other areas' tests set it). */
    fun resetServer() {
        VipStatus.vipState.value = false
        AppTesting.resetData("user")
    }

    /** The main screen on its mine tab, once the account has been read. */
    fun openMine(): Pair<MainActivity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(com.milanix.novel.main.R.id.tab_bar)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == "mine" }.select()
        val root = main.supportFragmentManager.findFragmentByTag("mine")!!.requireView()
        AppTesting.waitFor("account on the mine tab") { VipStatus.isLoggedIn() && root.text(R.id.nickname).isNotEmpty() }
        return main to root
    }

    /** Taps a row of the mine tab and returns the screen it opened. */
    fun openFromMine(row: Int): Activity {
        val (_, root) = openMine()
        root.findViewById<View>(row)!!.performClick()
        return AppTesting.nextStarted("screen of the row")
    }

    fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    fun Activity.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    /** Lets time pass (throttled buttons take one tap a second). */
    fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    fun RecyclerView.count() = adapter?.itemCount ?: 0

    inline fun <reified T : Fragment> FragmentActivity.fragment(crossinline which: (T) -> Boolean = { true }): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { which(it) }

    @Suppress("UNCHECKED_CAST")
    fun user() = AppTesting.server.data["userMe"] as MutableMap<String, Any?>
}
