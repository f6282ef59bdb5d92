/*
 * Shows a pattern-lock screen. It hides the toolbar, styles the hit cells with the normal cell
 * view's hit color and line width, and hands pattern input to UnlockPatternListener. A second Back
 * press within 4 seconds exits the app; the first one only shows a toast.
 */
package com.milanix.novel.main.ui

import android.view.View
import com.milanix.novel.main.R
import com.milanix.novel.main.databinding.ActivitySettingLockBinding
import com.binding.viewBinding
import com.c.ui.arch.XuArchActivity
import com.common.AppUtils
import com.zenlavia.PatternLockState as LockState
import com.exit.AppExit
import com.github.ihsg.patternlocker.DefaultLockerNormalCellView
import com.github.ihsg.patternlocker.PatternLockerView
import com.lock.HitCellView
import com.statusbar.SystemBars
import com.toast.Toasts

class UnlockActivity : XuArchActivity(R.layout.activity_setting_lock) {
    companion object {
        const val defaultCode = 0
    }

    private val binding: ActivitySettingLockBinding by viewBinding()

    val stateHolder = LockState()
    private var lastBackPressTime = 0L

    override fun setupViews() {
        val bar = SystemBars.of(this)
        // As an ARGB int, -1 is opaque white, so dark status icons are enabled for contrast.
        bar.window.statusBarColor = -1
        bar.setDarkIcons(true)

        // INVISIBLE hides the toolbar but keeps its layout space, and the navigation listener
        // stays attached.
        this.binding.toolbar.visibility = View.INVISIBLE
        this.binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        val normalCellView = this.binding.lockerView.normalCellView

        // 命中状态沿用普通单元格的样式参数
        val defaultCellView = normalCellView as DefaultLockerNormalCellView
        val lockerView: PatternLockerView = this.binding.lockerView
        val hitCellView = HitCellView(5)
        val decorator = defaultCellView.styleDecorator
        hitCellView.color = decorator.hitColor
        hitCellView.strokeWidth = decorator.lineWidth
        lockerView.setHitCellView(hitCellView)

        // Pattern checking is handed off to this listener, which receives the activity.
        this.binding.lockerView.setOnPatternChangedListener(UnlockPatternListener(this))
        this.binding.title.text = AppUtils.getString(this@UnlockActivity, R.string.common_lock_title_valid)
    }

    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        // Pressing Back at 0 ms shows the toast, pressing again at 3000 ms exits, and pressing at
        // 5000 ms would only record the time and toast again.
        if (currentTimeMillis - this.lastBackPressTime < 4000) {
            AppExit.exit(this@UnlockActivity)
        } else {
            this.lastBackPressTime = currentTimeMillis
            Toasts.show(
                this@UnlockActivity,
                R.string.main_toast_back_pressed
            )
        }
    }
}
