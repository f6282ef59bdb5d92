/*
 * Shows a two-tab message screen, system then interactive, with fragments in a ViewPager2 linked
 * to the TabLayout by TabLayoutMediator. A tab listener keeps selectedTab as the current tab
 * number, counted from 1. The read button marks all messages of that kind as read and, on success,
 * publishes the tab number to the view model's readState. Closing the screen posts
 * event_read_message on the EventBus. loadData requests the unread count.
 */
package com.milanix.novel.user.ui

import android.graphics.Color
import android.view.Window
import android.widget.TextView

import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2

import com.tabs.TabSelectedListener as h
import com.teltavik.api.MessageApi
import com.milanix.novel.user.data.MsgReadType
import com.milanix.novel.user.R
import com.b.widget.CenteredTitleBar
import com.c.ui.arch.XuArchActivity
import com.click.setClick
import com.events.EventBus
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.network.ServiceLocator
import com.pager.FragmentListAdapter
import com.request.RequestUtils
import com.tabs.TabTextSizeListener
import com.userpages.InteractiveMsgFragment
import com.userpages.MsgViewModel
import com.userpages.SystemMsgFragment
import com.views.bindView
import com.window.WindowUtils

class MsgActivity : XuArchActivity(R.layout.activity_msg) {

    private val viewModel by viewModels<MsgViewModel>()
    private val toolbar by bindView<CenteredTitleBar>(R.id.toolbar)
    val tabLayout by bindView<TabLayout>(R.id.tabs)
    private val pager by bindView<ViewPager2>(R.id.pager)
    private val readButton by bindView<TextView>(R.id.btn_read)
    /**
     * Tab number counted from 1: the first page is 1 and the second is 2. It starts at 1 to match
     * the page shown first.
     */
    private var selectedTab = 1

    override fun initView() {
        WindowUtils.barController(this).apply {
            (barWindow as Window).statusBarColor = Color.WHITE
            setLightStatusBar(true)
        }
        toolbar.setNavigationOnClickListener { finish() }

        val fragments = listOf(SystemMsgFragment(), InteractiveMsgFragment())
        val titles = listOf(getString(R.string.user_tab_msg_system), getString(R.string.user_tab_msg_interactive))
        pager.apply {
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            adapter = FragmentListAdapter(this@MsgActivity, fragments, 8)
        }
        tabLayout.apply {
            addOnTabSelectedListener(TabTextSizeListener(14F, 16F))
            // Adds 1 to the zero-based tab position, so position 0 stores 1 and position 1 stores
            // 2.
            addOnTabSelectedListener(h({ selectedTab = it.position + 1 }, 2))
        }
        // Titles are indexed by page position, so their order must match the fragments list.
        TabLayoutMediator(tabLayout, pager) { tab, pos ->
            tab.text = titles[pos]
        }.attach()
        readButton.setClick {
            // Tab 1 marks "system" messages; any other value marks "interactive".
            val type = MsgReadType(if (selectedTab == 1) "system" else "interactive")
            RequestUtils.request(ServiceLocator.get(MessageApi::class.java).readAllMessages(type), this) { viewModel.readState.value = selectedTab }
        }

        viewModel.readState.observe(this) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted after the superclass teardown, each time this activity is destroyed.
        EventBus.post("event_read_message")
    }

    override fun loadData(reset: Boolean) {
        loadMessages()
    }

    fun loadMessages() {
        RequestUtils.request(ServiceLocator.get(MessageApi::class.java).getUnreadCount(), this) {

        }
    }
}
