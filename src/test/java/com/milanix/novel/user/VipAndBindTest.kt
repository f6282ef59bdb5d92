/*
 * Covers the VIP centre, paying, binding a phone or email, orders and gold tasks, each test
 * starting from fresh user data and mostly from a row of the mine tab. goods finds the goods
 * fragment of one kind by its "kind" argument and returns its item count, or null while that
 * fragment or its adapter does not exist yet. Tests change user() directly to set up an account,
 * such as a member's, before the screen reads it.
 */
package com.milanix.novel.user

import android.net.Uri
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.account.VipStatus
import com.fendarel.Router
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.testing.AppTesting
import com.milanix.novel.user.UserTesting.click
import com.milanix.novel.user.UserTesting.fragment
import com.milanix.novel.user.UserTesting.openFromMine
import com.milanix.novel.user.UserTesting.openMine
import com.milanix.novel.user.UserTesting.text
import com.milanix.novel.user.UserTesting.user
import com.milanix.novel.user.ui.PayActivity
import com.vip.VipGoodsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * After each test the runner waits for any request still running.
 */
@RunWith(AppTestRunner::class)
class VipAndBindTest {
    @Before
    fun fresh() = UserTesting.resetServer()

    /**
     * A null result never equals a count, so a wait on goods keeps turning until the fragment
     * exists and its items have come back.
     */
    private fun FragmentActivity.goods(kind: String) =
        fragment<VipGoodsFragment> { it.arguments?.getString("kind") == kind }?.adapter?.itemCount

    @Test
    fun vipCentreShowsTheGoodsAndOpensTheGoldTabByLink() {
        val vip = openFromMine(R.id.row_vip) as FragmentActivity
        assertEquals("书友10001", vip.text(R.id.nickname))
        assertEquals("未开通会员", vip.text(R.id.vip_status))
        // Three plans are listed on the VIP tab.
        AppTesting.waitFor("VIP plans") { vip.goods("vip") == 3 }

        // The link with tab=gold starts a new VIP centre, selected on tab 1.
        Router.open(vip, Uri.parse("user/vip?tab=gold"))
        val gold = AppTesting.nextStarted("VIP centre on gold") as FragmentActivity
        assertEquals(1, gold.findViewById<TabLayout>(R.id.tab_layout)!!.selectedTabPosition)
        AppTesting.waitFor("gold packs") { gold.goods("gold") == 2 }
    }

    @Test
    fun aLinksEventReachesTheScreenThatObservesIt() {
        val vip = openFromMine(R.id.row_vip)
        assertEquals("书友10001", vip.text(R.id.nickname))
        // the read of the account that opening it started has come back before the account changes
        AppTesting.settle()
        // The name is changed only on the server, so the screen shows it only after it reads the
        // account again.
        user()["nickname"] = "改过的名字"
        // a page's link opened from the VIP centre hands it eventPaySuccess: it reads the account again
        Router.open(vip, Uri.parse("linkEvent?event=eventPaySuccess"))
        AppTesting.waitFor("account read again") { vip.text(R.id.nickname) == "改过的名字" }
    }

    @Test
    fun buyingCreatesAnOrderThatStaysUnpaidAndVipStaysOff() {
        val vip = openFromMine(R.id.row_vip)
        // A non-member's tap on buy opens the pay screen.
        vip.click(R.id.btn_buy)
        val pay = AppTesting.nextStarted("pay") as PayActivity
        AppTesting.waitFor("plans to buy") { pay.adapter.itemCount == 3 }
        pay.click(R.id.btn_pay)
        // There are 12 orders to begin with, and the newest, NO100012, is listed first, so the new
        // order is NO100013.
        AppTesting.waitFor("order answered") { pay.text(R.id.tv_order) == "订单 NO100013 未支付" }
        // New orders are put first in the list, as the order number above shows.
        val order = (user()["orders"] as List<*>).first() as Map<*, *>
        // The parsed number's type is not fixed, so it goes through Number to Long. 0 is the
        // unpaid status that the screen shows.
        assertEquals(0L, (order["status"] as Number).toLong())
        assertEquals(1L, (order["itemId"] as Number).toLong())
        assertFalse(VipStatus.isVip())
    }

    @Test
    fun aVipGetsTheTipInsteadOfThePayScreen() {
        // The test's own call makes the user a member on the server.
        (user()["vip"] as MutableMap<String, Any?>).putAll(mapOf("type" to 1, "typeName" to "月卡", "expireAt" to System.currentTimeMillis() / 1000 + 10 * 86400))
        // expireAt is in seconds, ten days of 86400 seconds ahead, and the screen shows it as 10
        // days left.
        val vip = openFromMine(R.id.row_vip)
        assertEquals("月卡会员", vip.text(R.id.vip_status))
        assertEquals("会员剩余 10 天", vip.text(R.id.vip_time))
        vip.click(R.id.btn_buy)
        assertEquals("您已经是会员了", ShadowToast.getTextOfLatestToast())
        // No screen was started, so the queue of started intents is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun bindPhoneChecksTheNumberThenBindsWithTheCode() {
        val bind = openFromMine(R.id.row_bind_phone)
        // A number with letters is refused before any code is sent.
        bind.findViewById<EditText>(R.id.et_phone)!!.setText("12ab")
        bind.click(R.id.btn_get_code)
        AppTesting.waitFor("wrong number refused") { ShadowToast.getTextOfLatestToast() == "手机号码格式不正确" }
        bind.findViewById<EditText>(R.id.et_phone)!!.setText("13800138000")
        bind.click(R.id.btn_get_code)
        AppTesting.waitFor("code sent") { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        // A four-digit code does not pass the check, so the bind button stays disabled.
        bind.findViewById<EditText>(R.id.et_code)!!.setText("2468")
        bind.click(R.id.btn_verify)
        assertFalse(bind.findViewById<android.view.View>(R.id.btn_bind)!!.isEnabled)
        // The six-digit code passes and enables binding.
        bind.findViewById<EditText>(R.id.et_code)!!.setText("246810")
        bind.click(R.id.btn_verify)
        bind.click(R.id.btn_bind)
        AppTesting.waitFor("bound") { bind.isFinishing }
        assertTrue(user()["phone"].toString().endsWith("13800138000"))
        assertTrue(VipStatus.phone().endsWith("13800138000"))
    }

    @Test
    fun bindEmailRefusesAWrongAddressAndAWrongCode() {
        val (main, _) = openMine()
        Router.open(main, Uri.parse("bind/email"))
        val bind = AppTesting.nextStarted("bind email")
        // An address without a domain is refused by the format check.
        bind.findViewById<EditText>(R.id.et_email)!!.setText("reader@")
        bind.click(R.id.btn_get_code)
        AppTesting.waitFor("wrong address refused") { ShadowToast.getTextOfLatestToast() == "邮箱格式不正确" }
        bind.findViewById<EditText>(R.id.et_email)!!.setText("reader@example.com")
        bind.click(R.id.btn_get_code)
        AppTesting.waitFor("code sent") { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        // The address is well formed, but this code is not the one sent.
        bind.findViewById<EditText>(R.id.et_code)!!.setText("135790")
        bind.click(R.id.btn_bind)
        AppTesting.waitFor("wrong code refused") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // The account's email stays empty after the refusal.
        assertEquals("", user()["email"])
    }

    @Test
    fun ordersArePagedAndStayUnpaid() {
        val (main, _) = openMine()
        Router.open(main, Uri.parse("user/order"))
        val orders = AppTesting.nextStarted("orders")
        val list = orders.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)!!
        // The first page holds 10 orders.
        AppTesting.waitFor("first page") { list.adapter!!.itemCount == 10 && list.childCount > 0 }
        assertEquals("订单 NO100012 · 未支付", list.getChildAt(0).findViewById<android.widget.TextView>(R.id.content)!!.text.toString())
        // Scrolling to the last loaded row makes the list load the second page, bringing the total
        // to 12.
        list.scrollToPosition(9)
        AppTesting.waitFor("second page at the end") { list.adapter!!.itemCount == 12 }
    }

    @Test
    fun goldTasksListWhatEachEarns() {
        val gold = openFromMine(R.id.row_gold)
        gold.click(R.id.btn_task)
        val tasks = AppTesting.nextStarted("tasks")
        val list = tasks.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)!!
        AppTesting.waitFor("tasks") { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        // The first task earns 10 gold.
        assertEquals("+10 金币", list.getChildAt(0).findViewById<android.widget.TextView>(R.id.content)!!.text.toString())
    }
}
