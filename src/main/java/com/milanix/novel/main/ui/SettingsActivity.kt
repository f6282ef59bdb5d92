/*
 * Fills the settings screen from stored values and wires each row to write changes back. The
 * switches read and write through VipStatus and confirm each change with showSettingToast. The
 * line and DoH rows open dialogs whose callbacks refresh the shown text. The cache row shows the
 * combined size of the internal and external cache dirs and clears them on tap. An update check
 * runs on open only when the stored checkUpdate value is "1"; its default is "0".
 */
package com.milanix.novel.main.ui

import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.appstate.FeatureFlags
import com.account.VipStatus
import com.milanix.novel.main.R
import com.binding.SettingsBinding
import com.c.data.Doh
import com.c.data.LineItem
import com.common.ui.arch.XuArchActivity
import com.ktx.bindRoute
import com.ktx.unsafeLazy
import com.zenlavia.LineRepository
import com.zenlavia.Logger
import com.network.isNetworkAvailable
import com.pref.PrefDelegate
import com.toast.ToastHelper
import com.update.UpdateChecker
import com.viewext.getVersionName
import com.viewext.onDebouncedClick
import com.window.WindowUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal

/**
 * 设置
 */
class SettingsActivity : XuArchActivity(R.layout.activity_settings) {

    private val binding by unsafeLazy { contentView().bindView<SettingsBinding>() }

    // 检查更新段
    private val checkUpdate by PrefDelegate("0")

    /**
     * Built on first use, so the dialog is created only if the user opens it; the chosen line
     * comes back through onSelectLine.
     */
    private val lineDialog by unsafeLazy { LineSelectDialog(this, ::onSelectLine) }

    /**
     * Built lazily like lineDialog; the chosen entry comes back through onSelectDoh.
     */
    private val dohDialog by unsafeLazy { DohSelectDialog(this, ::onSelectDoh) }

    override fun setupViews() {
        val statusBar = WindowUtils.statusBar(this)
        (statusBar.window as Window).statusBarColor = Color.WHITE
        statusBar.darkModeForStatusBar(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // 检查更新
        if (checkUpdate == "1") {
            checkForUpdate()
        }

        // The app_day string is a format pattern, filled with the day count from Logger.getDays().
        binding.tvDays.text = Logger.getText(this, R.string.app_day).format(Logger.getDays())

        // The invite code row is hidden for non-VIP users, but its text is set either way.
        binding.tvVipNumber.apply {
            visibility = if (VipStatus.isVip()) View.VISIBLE else View.GONE
            text = VipStatus.user.inviteCode
        }

        // Adds the external cache dir's size only when that dir exists; a null externalCacheDir
        // counts as 0 bytes.
        val cacheSize = (Logger.dirSize(cacheDir) + (externalCacheDir?.let { Logger.dirSize(it) } ?: 0L)).toDouble()
        val result: String
        // Each step divides by 1024 and stops at the first value under 1. decimalFormat holds
        // kilobytes, decimalFormatKB megabytes, and so on. For example, 1,572,864 bytes gives 1536
        // and then 1.5, so the label reads "1.50MB".
        val decimalFormat = cacheSize / 1024.0
        if (decimalFormat < 1) {
            // Under 1024 bytes the raw double is printed without rounding, e.g. "512.0Byte".
            result = "${cacheSize}Byte"
        } else {
            val decimalFormatKB = decimalFormat / 1024
            if (decimalFormatKB < 1) {
                var bigDecimal = BigDecimal(decimalFormat.toString())
                // Keeps two decimals with halves rounded up, so 12.345 becomes 12.35.
                bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                result = "${bigDecimal.toPlainString()}KB"
            } else {
                val decimalFormatMB = decimalFormatKB / 1024
                if (decimalFormatMB < 1) {
                    var bigDecimal = BigDecimal(decimalFormatKB.toString())
                    bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                    result = "${bigDecimal.toPlainString()}MB"
                } else {
                    val decimalFormatGB = decimalFormatMB / 1024
                    if (decimalFormatGB < 1) {
                        var bigDecimal = BigDecimal(decimalFormatMB.toString())
                        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                        result = "${bigDecimal.toPlainString()}GB"
                    } else {
                        var bigDecimal = BigDecimal(decimalFormatGB)
                        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                        result = "${bigDecimal.toPlainString()}TB"
                    }
                }
            }
        }
        //清理缓存
        binding.tvCacheSize.apply {
            text = result
            // A tap within 1000 ms of the last one is ignored. After clearing, the label is reset
            // to a fixed text and the size is not measured again.
            onDebouncedClick(1000L) {
                Logger.clearCache(context)
                text = "0.00B"
            }
        }
        val versionName = getVersionName()
        val versionCode = "e100100"

        // 版本
        binding.tvVersion.apply {
            // Reads as v, the version name, a dash and the fixed code, e.g. "v1.2.0-e100100".
            text = "v" + versionName + "-" + versionCode
            onDebouncedClick(1000L) {
            }
        }
        // 线路切换
        val defaultLine = LineRepository.currentLine()
        binding.tvLine.apply {
            // With no current line the label is left empty.
            text = defaultLine?.name ?: ""
            onDebouncedClick(1000L) { lineDialog.show() }
        }
        val currentDoh = Logger.getCurrentDoh()
        binding.tvDoh.apply {
            text = currentDoh
            onDebouncedClick(1000L) { dohDialog.show() }
        }

        binding.layoutAbout.bindRoute("about")

        // Each switch gets its stored value before its listener is attached, so setting isChecked
        // here saves nothing and shows no toast.
        binding.switchNotification.apply {
            val notificationValue = VipStatus.getNotification()
            isChecked = notificationValue
            setOnCheckedChangeListener { _, isChecked ->
                VipStatus.setNotification(isChecked)
                showSettingToast(R.string.main_settings_notification, isChecked)
            }
        }
        binding.switchSoundEffects.apply {
            val soundValue = VipStatus.getSound()
            isChecked = soundValue
            setOnCheckedChangeListener { _, isChecked ->
                VipStatus.setSound(isChecked)
                showSettingToast(R.string.main_settings_sound, isChecked)
            }
        }
        binding.switchAutoRead.apply {
            val autoPlayValue = VipStatus.getAutoPlay()
            isChecked = autoPlayValue

            setOnCheckedChangeListener { _, isChecked ->
                VipStatus.setAutoPlay(isChecked)
                showSettingToast(R.string.main_settings_auto_read, isChecked)
            }
        }
        binding.switchDarkMode.apply {
            val nightValue = VipStatus.getNight()
            isChecked = nightValue
            setOnCheckedChangeListener { _, isChecked ->
                VipStatus.setNight(isChecked)
                showSettingToast(R.string.main_settings_night, isChecked)
            }


        }
        binding.switchPreLoading.apply {
            val preloadValue = VipStatus.getPreload()
            isChecked = preloadValue
            setOnCheckedChangeListener { _, isChecked ->
                VipStatus.setPreload(isChecked)
                showSettingToast(R.string.main_settings_pre_loading, isChecked)
            }


        }

        binding.switchAd.apply {
            val adValue = VipStatus.getAd()
            isChecked = adValue
            setOnCheckedChangeListener { _, isChecked ->
                VipStatus.setAd(isChecked)
                // The state is inverted for the toast, so switching this on shows the "closed"
                // message and switching it off shows the "opened" one.
                showSettingToast(R.string.main_settings_ad, isChecked.not())
            }
        }

        // The tip text shows only while FeatureFlags.isEnabled() returns true.
        binding.mineSettingTipTv.visibility = if (FeatureFlags.isEnabled()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.switchCleanCacheOnExit.apply {
            val autoClearCacheValue = VipStatus.getCache()
            isChecked = autoClearCacheValue
            setOnCheckedChangeListener { _, isChecked ->
                VipStatus.setCache(isChecked)
                showSettingToast(R.string.settings_clear_cache_on_exit, isChecked)
            }
        }


    }

    /**
     * 选择doh
     */
    private fun onSelectDoh(doh: Doh) {
        binding.apply {
            // The id is saved first and the label is then read back through Logger, so the label
            // shows the stored choice.
            Logger.saveDoh(doh.id)
            tvDoh.text = Logger.getCurrentDoh()
        }

        // Runs in the activity's lifecycle scope, so it is cancelled when the screen is destroyed.
        // The line label is updated on the main thread once the IO work returns.
        lifecycleScope.launch {
            // The lines are checked again through the new resolver; the first that answers is used next.
            withContext(Dispatchers.IO) { checkSplashResult(true, true) }
            binding.tvLine.text = LineRepository.currentLine()?.name ?: ""
        }
    }

    /**
     * 选择线路
     */
    private fun onSelectLine(item: LineItem) {
        // Only the label and a toast change here; this method is the callback lineDialog calls
        // with the chosen item.
        binding.tvLine.apply {
            text = item.name
        }
        ToastHelper.showToastText(this, "线路切换成功")
    }

    /**
     * 版本比对更新
     */

    private fun checkForUpdate() {
        // With no network the method shows a toast and returns before UpdateChecker is touched.
        if (this.isNetworkAvailable().not()) {
            ToastHelper.showToast(this, R.string.common_tip_not_network)
            return
        }
        UpdateChecker.onCheckResult = {
        }
        // Set before check is called, so this check runs without the downloading notification;
        // both callbacks are left empty.
        UpdateChecker.isShowDownloadingNotify = false
        UpdateChecker.check(this) {
        }


    }

    /**
     * Picks the "on" or "off" format string by isChecked and fills it with the setting's label,
     * read from settingTextId.
     */
    private fun showSettingToast(settingTextId: Int, isChecked: Boolean) {
        val settingTypeText = Logger.getText(this, settingTextId)
        if (isChecked) {
            ToastHelper.showToastText(
                this,
                Logger.getText(this, R.string.main_toast_setting_item).format(settingTypeText)
            )
        } else {
            ToastHelper.showToastText(
                this,
                Logger.getText(this, R.string.main_toast_setting_item_close).format(settingTypeText)
            )
        }
    }

}
