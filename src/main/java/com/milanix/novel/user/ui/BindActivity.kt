/*
 * Binds an invite code to the current account. The bind button first refreshes the logged-in
 * profile into VipStatus and only then sends the typed code. A failed profile fetch closes the
 * screen. A refused code shows the server's message, and a success shows a toast and closes.
 */
package com.milanix.novel.user.ui

import android.graphics.Color
import android.view.View
import com.api.AppApi
import com.account.VipStatus
import com.common.ToastHelper
import com.teltavik.api.UserApi
import com.milanix.novel.user.R
import com.click.ViewClickUtils
import com.account.ConfigProvider
import com.coroutine.AppScope
import com.c.ui.arch.XuArchActivity
import com.databinding.ActivityBindBinding
import com.network.ServiceLocator
import com.request.RequestUtils
import com.fendarel.RouteUtils
import com.window.WindowUtils
import com.viewbinding.viewBinding

/**
 * 绑定
 */
class BindActivity : XuArchActivity(R.layout.activity_bind) {

    val binding by viewBinding<ActivityBindBinding>()

    override fun initView() {
        val statusBar = WindowUtils.statusBarController(this)
        statusBar.window.statusBarColor = Color.WHITE
        statusBar.setLightStatusBar(true)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        RouteUtils.bindRoute(binding.layoutInvite, "user/invite")

        // The description view is made visible only when the config has non-empty text. A missing
        // config, invite text or description all become empty and leave the view as laid out.
        ConfigProvider.getConfig()?.inviteText?.description.orEmpty().let { description ->
            if (description.isNotEmpty()) {
                binding.tvDescription.visibility = View.VISIBLE
                binding.tvDescription.text = description
            }
        }

        ViewClickUtils.onThrottledClick(binding.btnBind, 1000L) {
            loadUserProfile()
        }
    }

    /**
     * 获取当前登录账户信息
     */
    fun loadUserProfile() {
        // Runs in AppScope rather than the activity, and bindInviteCode is called only after
        // VipStatus has been updated with the fetched profile.
        val call = RequestUtils.enqueueIn(ServiceLocator.get(AppApi::class.java).getMe(), AppScope) { me -> VipStatus.update(me); bindInviteCode() }
        call.onFailure = { finish() }
    }

    /** Binds the invite code typed in; the server's message tells why it was refused. */
    private fun bindInviteCode() {
        // Surrounding spaces are trimmed; an empty code is not checked here and is still sent.
        val code = binding.etCode.text.toString().trim()
        RequestUtils.request(ServiceLocator.get(UserApi::class.java).bindInvitation(code), this) {
            ToastHelper.show(this, getString(R.string.user_bind_success))
            finish()
        }.onError = { ToastHelper.show(this, it.message ?: "") }
    }
}
