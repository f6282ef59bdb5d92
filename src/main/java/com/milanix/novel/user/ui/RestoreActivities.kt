package com.milanix.novel.user.ui

import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import com.b.widget.CenteredTitleBar
import com.c.ui.arch.XuArchActivity
import com.click.ViewClickUtils
import com.milanix.novel.user.R
import com.network.ServiceLocator
import com.sybelix.QrDecodeDelegate
import com.teltavik.api.UserApi
import com.v4.PhoneRegions
import com.views.bindView
import com.views.track

private val api get() = ServiceLocator.get(UserApi::class.java)

/** Route `restore/account`: the ways to restore an account (phone, email, the voucher's QR code). */
class RestoreAccountActivity : XuArchActivity(R.layout.activity_restore_account) {
    override fun initView() {
        findViewById<CenteredTitleBar>(R.id.toolbar)!!.setNavigationOnClickListener { finish() }
        findViewById<android.view.View>(R.id.row_restore_phone)!!.track("restore/phone")
        findViewById<android.view.View>(R.id.row_restore_email)!!.track("restore/email")
        findViewById<android.view.View>(R.id.row_restore_qrcode)!!.track("restore/qrcode")
    }
}

/** Route `restore/phone`: a code goes to the bound phone; with it the server answers the account. */
class RestorePhoneActivity : XuArchActivity(R.layout.activity_restore_phone) {
    private val region by bindView<Spinner>(R.id.spinner_region)
    private val phone by bindView<EditText>(R.id.et_phone)
    private val code by bindView<EditText>(R.id.et_code)

    override fun initView() {
        findViewById<CenteredTitleBar>(R.id.toolbar)!!.setNavigationOnClickListener { finish() }
        region.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, PhoneRegions.codes)
        ViewClickUtils.onThrottledClick(requireViewById<android.view.View>(R.id.btn_get_code), 1000L) {
            BindSteps.sendCode(this, api.sendPhoneCode("restore", phone.text.toString().trim(), region.selectedItem.toString()))
        }
        ViewClickUtils.onThrottledClick(requireViewById<android.view.View>(R.id.btn_restore), 1000L) {
            BindSteps.restore(this, api.restoreByPhone(code.text.toString().trim(), phone.text.toString().trim(), region.selectedItem.toString()))
        }
    }
}

/** Route `restore/email`: a code goes to the bound address; with it the server answers the account. */
class RestoreEmailActivity : XuArchActivity(R.layout.activity_restore_email) {
    private val email by bindView<EditText>(R.id.et_email)
    private val code by bindView<EditText>(R.id.et_code)

    override fun initView() {
        findViewById<CenteredTitleBar>(R.id.toolbar)!!.setNavigationOnClickListener { finish() }
        ViewClickUtils.onThrottledClick(requireViewById<android.view.View>(R.id.btn_get_code), 1000L) {
            BindSteps.sendCode(this, api.sendEmailCode("restore", email.text.toString().trim()))
        }
        ViewClickUtils.onThrottledClick(requireViewById<android.view.View>(R.id.btn_restore), 1000L) {
            BindSteps.restore(this, api.restoreByEmail(code.text.toString().trim(), email.text.toString().trim()))
        }
    }
}

/**
 * Route `restore/qrcode`: restores by the restore token that the voucher's QR code carries. A scanner hands the
 * decoded text to [handleScanResult]; without a camera the token is typed or pasted.
 */
class RestoreQrcodeActivity : XuArchActivity(R.layout.activity_restore_qrcode), QrDecodeDelegate {
    private val token by bindView<EditText>(R.id.et_token)

    override fun initView() {
        findViewById<CenteredTitleBar>(R.id.toolbar)!!.setNavigationOnClickListener { finish() }
        ViewClickUtils.onThrottledClick(requireViewById<android.view.View>(R.id.btn_restore), 1000L) { handleScanResult(token.text.toString()) }
    }

    fun handleScanResult(result: String) = BindSteps.restore(this, api.restoreByToken(result.trim()))
}
