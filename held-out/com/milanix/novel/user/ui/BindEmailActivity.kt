package com.milanix.novel.user.ui

import android.graphics.Color
import com.milanix.novel.user.R
import com.click.ViewClickUtils
import com.core.ui.arch.XuArchActivity
import com.databinding.ActivityBindEmailBinding
import com.statusbar.WindowUtils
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

        // Each button here accepts at most one tap per 1000 ms.
        ViewClickUtils.onThrottledClick(binding.btnGetCode, 1000L) {
        }

        ViewClickUtils.onThrottledClick(binding.btnVerify, 1000L) {
        }

        ViewClickUtils.onThrottledClick(binding.btnBind, 1000L) {
        }
    }

    /**
     * Opening or refreshing this page sends no request.
     */
    override fun loadData(refresh: Boolean) {

    }
}
