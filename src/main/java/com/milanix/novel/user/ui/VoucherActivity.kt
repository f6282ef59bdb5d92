/*
 * Shows the account-recovery voucher: the stored restore token, plus an app URL and email from
 * remote config, each hidden when missing. The save button requests a storage permission. When the
 * permission result arrives, the voucher view is drawn into a bitmap and written as a JPEG in the
 * app's files directory.
 */
package com.milanix.novel.user.ui

import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.account.ConfigProvider
import com.account.VipStatus
import com.arguments.IntentExtra
import com.milanix.novel.user.R
import com.binding.VoucherBinding
import com.c.ui.arch.XuArchActivity
import com.click.setThrottledClick as clickWithThrottle
import com.common.str
import com.views.track
import com.window.WindowUtils
import kotlinx.coroutines.launch

class VoucherActivity : XuArchActivity(R.layout.activity_voucher) {

    private val binding by viewBinding<VoucherBinding>()

    private val requiredPermissions = listOf("android.permission.MANAGE_EXTERNAL_STORAGE")
    /**
     * The default "1" shows the restore-account entry; any other value hides it.
     */
    private val showRestore: String by IntentExtra("1")

    override fun setupViews() {
        WindowUtils.of(this).apply {
            (window as Window).statusBarColor = Color.WHITE
            setLightStatusBar(true)
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.restoreAccount.track("restore/account")
        binding.restoreAccount.visibility = if (showRestore == "1") View.VISIBLE else View.GONE
        val restoreToken = VipStatus.info.restoreToken
        lifecycleScope.launch {
            binding.token.text = restoreToken
        }

        val config = ConfigProvider.get()
        val appUrl = config?.foreverRandom?.url
        val appEmail = config?.foreverRandom?.email
        // isNullOrEmpty covers a missing config, a missing field and an empty value alike, hiding
        // the row in each case.
        if (appUrl.isNullOrEmpty()) {
            binding.appUrl.visibility = View.GONE
        } else {
            binding.appUrl.text = "${str(R.string.user_app_url)}：$appUrl"
        }

        if (appEmail.isNullOrEmpty()) {
            binding.email.visibility = View.GONE
        } else {
            binding.email.text = "${str(R.string.user_app_email)}：$appEmail"
        }

        binding.btnSave.clickWithThrottle(1000L) {
            ActivityCompat.requestPermissions(this, requiredPermissions.toTypedArray(), 0)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The picture goes to the app's own files, which needs no permission.
        val view = binding.voucherView
        // coerceAtLeast(1) keeps createBitmap from failing on a zero width or height when the view
        // has not been laid out. Each save overwrites the same file at JPEG quality 90.
        val bitmap = android.graphics.Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        java.io.File(filesDir, "mtSecond_voucher.jpeg").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        toast(R.string.user_toast_success_save)
    }

    /**
     * The screen has no data to reload, so refresh does nothing.
     */
    override fun onRefresh(isRefresh: Boolean) {}
}
