package com.milanix.novel.user.ui

import android.widget.EditText
import com.account.VipStatus
import com.b.widget.CenteredTitleBar
import com.c.ui.arch.XuArchActivity
import com.click.ViewClickUtils
import com.milanix.novel.user.R
import com.network.ServiceLocator
import com.teltavik.api.UserApi
import com.views.bindView

/**
 * 修改昵称: the nickname typed in is saved on the server; the account is then read again, so the mine tab and
 * the settings show the new name.
 */
class NicknameActivity : XuArchActivity(R.layout.activity_nickname) {
    private val toolbar by bindView<CenteredTitleBar>(R.id.toolbar)
    private val nickname by bindView<EditText>(R.id.et_nickname)

    override fun initView() {
        toolbar.setNavigationOnClickListener { finish() }
        nickname.setText(VipStatus.info.nickname)
        ViewClickUtils.onThrottledClick(requireViewById<android.view.View>(R.id.btn_save), 1000L) {
            BindSteps.bind(this, ServiceLocator.get(UserApi::class.java).editNickname(nickname.text.toString().trim()), R.string.user_nickname_success)
        }
    }
}
