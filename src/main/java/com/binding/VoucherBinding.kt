package com.binding

import android.view.View
import com.milanix.novel.user.R

/** The views of Voucher's layout, found by id. */
class VoucherBinding(val root: View) {
    val toolbar: com.b.widget.CenteredTitleBar = root.requireViewById(R.id.toolbar)
    val voucherView: android.view.View = root.requireViewById(R.id.voucher_view)
    val restoreAccount: android.widget.TextView = root.requireViewById(R.id.restore_account)
    val token: android.widget.TextView = root.requireViewById(R.id.token)
    val appUrl: android.widget.TextView = root.requireViewById(R.id.app_url)
    val email: android.widget.TextView = root.requireViewById(R.id.email)
    val btnSave: android.widget.Button = root.requireViewById(R.id.btn_save)
}
