/*
 * Shows a list of apps fetched from the server and opens an app's link when its row is tapped.
 * initView sets up the toolbar, list and page state once. loadData fetches the list and moves the
 * page from loading to content or error. The state controller's retry calls loadData again, so an
 * error screen can be left by retrying.
 */
package com.milanix.novel.user.ui

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.AppApi
import com.appcenter.AppCenterAdapter
import com.milanix.novel.user.R
import com.common.SpacingItemDecoration
import com.c.ui.arch.XuArchActivity
import com.databinding.ActivityAppCenterBinding
import com.dimens.DimensUtils
import com.network.ServiceLocator
import com.network.NetworkUtils
import com.request.RequestUtils
import com.fendarel.RouteUtils
import com.state.PageStateController
import com.window.WindowUtils
import com.viewbinding.viewBinding

/**
 * 应用中心页面
 */
class AppCenterActivity : XuArchActivity(R.layout.activity_app_center) {

    private val binding by viewBinding<ActivityAppCenterBinding>()

    val stateController by lazy { PageStateController(this) }

    private val adapter by lazy { AppCenterAdapter() }

    override fun initView() {
        val statusBar = WindowUtils.statusBarController(this)
        statusBar.window.statusBarColor = Color.WHITE
        statusBar.setLightStatusBar(true)

        // Retry goes back through loadData, which checks the network again before any request is
        // made.
        stateController.options().onRetry = { loadData(true) }

        stateController.showLoading()

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        val list = binding.list
        // 禁用 item 动画，避免点击时高亮/闪烁
        list.itemAnimator = null
        list.layoutManager = LinearLayoutManager(this)
        // 15 dp is converted to whole pixels and used for both spacing arguments.
        val space = DimensUtils.dp(resources, 15).toInt()
        list.addItemDecoration(SpacingItemDecoration(space, space))
        adapter.onItemClick = { app -> RouteUtils.navigate(this, app.link) }
        list.adapter = adapter
    }

    override fun loadData(refresh: Boolean) {
        // With no network no request is made; the error state is shown so the user can retry.
        if (!NetworkUtils.isAvailable(this)) {
            stateController.showError()
            return
        }
        val call = RequestUtils.enqueue(ServiceLocator.get(AppApi::class.java).getAppCenter(), this) { apps ->
            adapter.submitList(apps)
            stateController.showContent()
        }
        // A failed request also ends in the error state instead of leaving the loading state on
        // screen.
        call.onFailure = { stateController.showError() }
    }
}
