package com.milanix.novel.user.ui

import android.widget.TextView
import com.account.VipStatus
import com.b.widget.CenteredTitleBar
import com.c.ui.arch.XuArchActivity
import com.milanix.novel.user.R
import com.views.bindView
import com.views.track
import com.zenlavia.LockPatternStore

/**
 * Route `setting/user` (the mine tab's settings row): the account's nickname, phone and email, each opening its
 * edit or bind screen, and the privacy and app settings. The rows follow each new account value.
 */
class SettingUserActivity : XuArchActivity(R.layout.activity_setting_user) {
    private val nickname by bindView<TextView>(R.id.row_nickname)
    private val phone by bindView<TextView>(R.id.row_phone)
    private val email by bindView<TextView>(R.id.row_email)

    override fun initView() {
        findViewById<CenteredTitleBar>(R.id.toolbar)!!.setNavigationOnClickListener { finish() }
        nickname.track("user/nickname")
        phone.track("bind/phone")
        email.track("bind/email")
        findViewById<TextView>(R.id.row_privacy)!!.track("setting/privacy")
        findViewById<TextView>(R.id.row_app)!!.track("setting/app")
        updateUserInfo()
        VipStatus.userLiveData.observe(this) { updateUserInfo() }
    }

    fun updateUserInfo() {
        val me = VipStatus.info
        nickname.text = getString(R.string.user_setting_nickname, me.nickname)
        phone.text = getString(R.string.user_setting_phone, me.phone.ifEmpty { getString(R.string.user_setting_unbound) })
        email.text = getString(R.string.user_setting_email, me.email.ifEmpty { getString(R.string.user_setting_unbound) })
    }
}

/** Route `setting/privacy`: the app lock (a pattern asked at start), set or turned off on `setting/lock`. */
class SettingPrivacyActivity : XuArchActivity(R.layout.activity_setting_privacy) {
    private val lock by bindView<TextView>(R.id.row_lock)

    override fun initView() {
        findViewById<CenteredTitleBar>(R.id.toolbar)!!.setNavigationOnClickListener { finish() }
        lock.track("setting/lock")
    }

    override fun onResume() {
        super.onResume()
        val on = LockPatternStore.instance.lockKey.isNotEmpty()
        lock.text = getString(R.string.user_privacy_lock, getString(if (on) R.string.user_privacy_lock_on else R.string.user_privacy_lock_off))
    }
}
