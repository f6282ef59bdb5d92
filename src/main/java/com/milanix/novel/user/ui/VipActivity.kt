/*
 * Shows the VIP membership screen: a profile header, a pager with one or two tabs, and a buy
 * button that opens the payment screen for the selected tab. setupViews wires the views once and
 * binds the cached VipStatus.info. onResume, the pay-success event and userChanged all call
 * loadUserInfo, which fetches fresh account data and rebinds the header. When that request
 * finishes it calls onRefresh, which reloads the goods list into the view model. When the user is
 * logged out, loadUserInfo does nothing and onRefresh posts a placeholder Any() to goods instead
 * of sending a request.
 */
package com.milanix.novel.user.ui

import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.lifecycle.distinctUntilChanged
import coil.imageLoader
import coil.request.ImageRequest
import com.account.ConfigProvider
import com.account.FeatureFlags
import com.account.ReportFlags
import com.account.VipStatus
import com.api.AppApi as AccountApi
import com.arguments.IntentExtra
import com.milanix.novel.user.R
import com.binding.VipBinding
import com.c.data.Me
import com.c.ui.arch.XuArchActivity
import com.click.setThrottledClick as clickWithThrottle
import com.zenlavia.StatisticsReporter
import com.common.baseParams
import com.common.str
import com.events.EventBus
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.helpers.UiHelpers
import com.imagecache.CacheKeys
import com.loading.LoadingDialogs as LoadingDialog
import com.network.ServiceLocator
import com.pager.TabPagerAdapter
import com.request.RequestUtils
import com.spans.SpanFactory
import com.tabs.TabSelectedListener
import com.tabs.TabTextSizeListener as TabIndicatorStyle
import com.teltavik.api.UserApi
import com.views.toSpanned
import com.views.track
import com.vip.VipViewModel
import com.window.WindowUtils
import kotlinx.coroutines.Dispatchers

class VipActivity : XuArchActivity(R.layout.activity_vip) {

    private val binding by viewBinding<VipBinding>()
    private val viewModel by viewModels<VipViewModel>()

    /**
     * A value of "gold" selects the second tab at startup; the default "user" leaves the first tab
     * selected.
     */
    private val tab: String by IntentExtra("user")
    private val ctype: String by IntentExtra("user")
    /**
     * The default "0" is not empty, so the statistics report at startup is sent unless the caller
     * passes an empty string.
     */
    private val targetId: String by IntentExtra("0")

    var loaded = false

    override fun setupViews() {
        val controller = WindowUtils.of(this)
        UiHelpers.setupSystemBars(controller.window as Window, true, 0, controller, false)

        // Tab order matters: index 1 is the gold tab, and both the buy-button label and the
        // purchase routing check it by position. With the flag off only index 0 exists.
        val tabs = if (FeatureFlags.isEnabled()) {
            listOf(str(R.string.user_vip_tab_vip), str(R.string.user_vip_tab_gold))
        } else {
            listOf(str(R.string.user_vip_tab_vip))
        }

        val kfUrl = VipStatus.info.kefuUrl
        binding.kefu.apply {
            // Uses the per-user service URL first, then the config value, and an empty string when
            // the config or its fields are null.
            track(kfUrl.ifEmpty { ConfigProvider.get()?.userCenterUrls?.kefu ?: "" })
            // LinkMovementMethod is needed for links in the spanned text to respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = getString(R.string.user_vip_kf).toSpanned(SpanFactory())
        }

        binding.toolbar.setNavigationOnClickListener { finish() }

        // Swiping between pages is allowed only while the app bar is fully expanded (offset 0), so
        // horizontal drags don't compete with the collapsing header.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.pager.isUserInputEnabled = verticalOffset == 0
        })
        // Child 0 of a ViewPager2 is its internal RecyclerView; turning off its nested scrolling
        // stops page content from driving the app bar.
        binding.pager.getChildAt(0)?.isNestedScrollingEnabled = false
        binding.pager.adapter = TabPagerAdapter(this, tabs)

        binding.tabLayout.apply {
            addOnTabSelectedListener(TabIndicatorStyle(14f, 16f))
            addOnTabSelectedListener(TabSelectedListener({ tab ->
                binding.btnBuy.setText(if (tab.position == 1) R.string.user_vip_vip_text else R.string.user_vip_vip)
            }))

            TabLayoutMediator(this, binding.pager) { tab, position ->
                tab.text = tabs[position]
            }.attach()
            // This must run after attach() so the tabs exist. getTabAt(1) is null when there is
            // only one tab, so "gold" is ignored when the flag is off.
            if (tab == "gold") getTabAt(1)?.select()
        }

        binding.btnBuy.clickWithThrottle(1000L) {
            // VIP users only get a toast and are never sent to a payment screen.
            if (VipStatus.isVip()) {
                toast(R.string.user_vip_tips)
                return@clickWithThrottle
            }
            if (FeatureFlags.isEnabled() && binding.tabLayout.selectedTabPosition == 1) {
                GoldPayActivity.start(this)
            } else {
                PayActivity.start(this)
            }
        }

        if (FeatureFlags.isEnabled()) {
            binding.tabLayout.visibility = View.VISIBLE
            // distinctUntilChanged skips repeated equal gold values. The rebind uses the cached
            // VipStatus.info, not the emitted value.
            viewModel.gold.distinctUntilChanged().observe(this) {
                bindUser(VipStatus.info)
            }
        } else {
            binding.tabLayout.visibility = View.GONE
        }

        viewModel.userChanged.observe(this) {
            loadUserInfo()
        }

        binding.orders.track("user/order")
        bindUser(VipStatus.info)

        EventBus.observe(this, "eventPaySuccess") {
            loadUserInfo()
        }

        if (targetId.isNotEmpty()) {
            StatisticsReporter.report(
                mapOf(
                    "targetId" to targetId,
                    "ctype" to ctype
                ) + baseParams(302),
                302
            )
        }

        // Unique-key parameters are built here but not sent anywhere.
        mapOf(
            "uk_targetId" to targetId,
            "uk_ctype" to ctype,
            "uk_userId" to VipStatus.info.id
        )
        ReportFlags.level
    }

    override fun onResume() {
        super.onResume()
        loadUserInfo()
    }

    /**
     * isRefresh is not read. The goods LiveData always receives a value: the request result, or
     * Any() when logged out or on error.
     */
    override fun onRefresh(isRefresh: Boolean) {
        if (!VipStatus.isLoggedIn()) {
            viewModel.goods.value = Any()
            return
        }
        val request = RequestUtils.request(ServiceLocator.get(UserApi::class.java).getGoods(), this) {
            viewModel.goods.value = it
        }
        request.onError = {
            viewModel.goods.value = Any()
        }
        val loading = getString(R.string.common_loading)
        LoadingDialog.attach(request, this, loading)
    }

    /**
     * On error the header falls back to the cached VipStatus.info. Once the request finishes,
     * onRefresh reloads the goods after the user data.
     */
    private fun loadUserInfo() {
        if (!VipStatus.isLoggedIn()) {
            return
        }
        val call = ServiceLocator.get(AccountApi::class.java).myInfo()
        val request = RequestUtils.call(call, Dispatchers.IO) { me ->
            bindUser(me)
        }
        request.onError = {
            bindUser(VipStatus.info)
        }
        request.onFinished.add {
            onRefresh(false)
        }
    }

    /**
     * Returns before touching any text when me.avatar is null, so the nickname, VIP and gold
     * fields keep their previous values in that case.
     */
    private fun bindUser(me: Me) {
        val avatarView = binding.avatar
        val avatar = me.avatar ?: return
        val imageLoader = avatarView.context.imageLoader
        // The memory cache key comes from the avatar URI, so rebinding the same URL can reuse the
        // cached image.
        val cacheKey = CacheKeys.fromUri(Uri.parse(avatar))
        val request = ImageRequest.Builder(avatarView.context).apply {
            data(avatar)
            target(avatarView)
            memoryCacheKey(cacheKey)
            placeholder(R.drawable.commond_book_placeholder_cover)
            error(R.drawable.commond_book_placeholder_cover)
        }.build()
        imageLoader.enqueue(request)
        binding.nickname.text = me.nickname
        // VIP state and remaining days are read from VipStatus rather than from me. A freshly
        // fetched me therefore only updates the avatar, nickname, gold and description.
        binding.vipStatus.text = if (VipStatus.isVip()) {
            str(R.string.user_vip_yes).format(VipStatus.info.vip.typeName)
        } else {
            str(R.string.user_vip_not_yet)
        }
        binding.vipTime.text = if (VipStatus.isVip()) str(R.string.user_vip_time).format(VipStatus.remainingDays()) else str(R.string.user_vip_user_no)
        binding.vipDesc.apply {
            // With the flag on, the description shows me.gold and links to the task page;
            // otherwise it shows the VIP or non-VIP text.
            if (FeatureFlags.isEnabled()) {
                text = "剩余可用金币：${me.gold}"
                track("user/task")
            } else {
                text = str(if (VipStatus.isVip()) R.string.user_vip_des_yes else R.string.user_vip_des_not)
            }
        }
        binding.goldCount.text = me.gold.toString()
        binding.email.text = VipStatus.email()
        binding.phone.text = VipStatus.phone()
        binding.vipPromo.visibility = if (VipStatus.isVip()) View.GONE else View.VISIBLE
    }
}
