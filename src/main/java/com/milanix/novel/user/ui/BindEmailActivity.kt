/*
 * Binds an email address to the account in three steps, each on its own throttled button. The
 * first sends a code to the typed address. The second checks the typed code through
 * BindSteps.verify, which is also handed the bind button. The third sends the code and address to
 * bindEmail. Each step reads the fields when tapped, so edits made between steps are used.
 */
package com.milanix.novel.user.ui

import android.graphics.Color
import com.milanix.novel.user.R
import com.click.ViewClickUtils
import com.c.ui.arch.XuArchActivity
import com.databinding.ActivityBindEmailBinding
import com.window.WindowUtils
import com.network.ServiceLocator
import com.teltavik.api.UserApi
import com.viewbinding.viewBinding

/**
 * 绑定邮箱
 */
class BindEmailActivity : XuArchActivity(R.layout.activity_bind_email) {

    val binding by viewBinding<ActivityBindEmailBinding>()

    override fun initView() {
        val statusBar = WindowUtils.statusBarController(this)
        statusBar.window.statusBarColor = Color.WHITE
        statusBar.setLightStatusBar(true)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        ViewClickUtils.onThrottledClick(binding.btnGetCode, 1000L) {
            // The same "bind" argument is passed by the phone screen to sendPhoneCode.
            BindSteps.sendCode(this, ServiceLocator.get(UserApi::class.java).sendEmailCode("bind", binding.etEmail.text.toString().trim()))
        }

        ViewClickUtils.onThrottledClick(binding.btnVerify, 1000L) {
            BindSteps.verify(this, binding.etCode.text.toString(), binding.btnBind)
        }

        ViewClickUtils.onThrottledClick(binding.btnBind, 1000L) {
            BindSteps.bind(this, ServiceLocator.get(UserApi::class.java).bindEmail(binding.etCode.text.toString().trim(), binding.etEmail.text.toString().trim()))
        }
    }

    /**
     * Nothing is fetched up front; all work starts from the buttons.
     */
    override fun loadData(refresh: Boolean) {

    }
}
