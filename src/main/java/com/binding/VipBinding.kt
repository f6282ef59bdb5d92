package com.binding

import android.view.View
import com.milanix.novel.user.R

/** The views of Vip's layout, found by id. */
class VipBinding(val root: View) {
    val kefu: android.widget.TextView = root.requireViewById(R.id.kefu)
    val toolbar: com.b.widget.CenteredTitleBar = root.requireViewById(R.id.toolbar)
    val appBar: com.google.android.material.appbar.AppBarLayout = root.requireViewById(R.id.app_bar)
    val pager: androidx.viewpager2.widget.ViewPager2 = root.requireViewById(R.id.pager)
    val tabLayout: com.google.android.material.tabs.TabLayout = root.requireViewById(R.id.tab_layout)
    val btnBuy: android.widget.Button = root.requireViewById(R.id.btn_buy)
    val orders: android.widget.TextView = root.requireViewById(R.id.orders)
    val avatar: android.widget.ImageView = root.requireViewById(R.id.avatar)
    val nickname: android.widget.TextView = root.requireViewById(R.id.nickname)
    val vipStatus: android.widget.TextView = root.requireViewById(R.id.vip_status)
    val vipTime: android.widget.TextView = root.requireViewById(R.id.vip_time)
    val vipDesc: android.widget.TextView = root.requireViewById(R.id.vip_desc)
    val goldCount: android.widget.TextView = root.requireViewById(R.id.gold_count)
    val email: android.widget.TextView = root.requireViewById(R.id.email)
    val phone: android.widget.TextView = root.requireViewById(R.id.phone)
    val vipPromo: android.widget.TextView = root.requireViewById(R.id.vip_promo)
}
