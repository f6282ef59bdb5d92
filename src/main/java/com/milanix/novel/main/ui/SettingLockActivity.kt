/*
 * Lets the user set an unlock pattern or, when a key is already stored, verify it to switch the
 * lock off. The hasPassword flag picks the toolbar title, the prompt and the branch taken in
 * onComplete. Setting mode saves a pattern only after the same one is drawn twice. Verify mode
 * lets PatternLockState judge the drawing.
 */
package com.milanix.novel.main.ui

import android.graphics.Color
import android.view.Window
import com.milanix.novel.main.R
import com.binding.SettingLockBinding
import com.common.ui.arch.XuArchActivity
import com.github.ihsg.patternlocker.DefaultLockerNormalCellView
import com.github.ihsg.patternlocker.OnPatternChangeListener
import com.github.ihsg.patternlocker.PatternLockerView
import com.ktx.unsafeLazy
import com.zenlavia.LockPatternStore
import com.zenlavia.Logger
import com.zenlavia.PatternLockState
import com.locker.HitCellView
import com.window.WindowUtils

class SettingLockActivity : XuArchActivity(R.layout.activity_setting_lock) {
    val binding by unsafeLazy { contentView().bindView<SettingLockBinding>() }
    /**
     * Gives the verify result (message, unlocked) and the prompt strings shown in tvTitle.
     */
    private val lockPrefs = PatternLockState()
    /**
     * Pattern from the first drawing in setting mode; null means the next drawing counts as the
     * first one.
     */
    private var firstPattern: String? = null

    /**
     * Read once when the activity is built, so saving or clearing the key below does not switch
     * modes while this screen stays open.
     */
    private val hasPassword = LockPatternStore.instance.lockKey.isNotEmpty()

    companion object {
        const val defaultValue = 0
    }
    override fun setupViews() {
        val statusBar = WindowUtils.statusBar(this)
        (statusBar.window as Window).statusBarColor = Color.WHITE
        statusBar.darkModeForStatusBar(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        if (hasPassword) {
            binding.toolbar.setTitle(Logger.getText(this, R.string.user_title_app_lock_verify))
        } else {
            binding.toolbar.setTitle(Logger.getText(this, R.string.user_title_app_lock_set))
        }
        // The hit cells take the default cell's hit and error colours, so the drawn path keeps the
        // same style.
        val default = binding.patternLockView.normalCellView as DefaultLockerNormalCellView
        val hitCellView = HitCellView()
        val styleDecorator = default.styleDecorator
        hitCellView.hitColor = styleDecorator.hitColor
        hitCellView.errorColor = styleDecorator.errorColor
        binding.patternLockView.setHitCellView(hitCellView)
        binding.patternLockView.setOnPatternChangedListener(object : OnPatternChangeListener {
            override fun onStart(view: PatternLockerView) {
            }

            override fun onChange(view: PatternLockerView, hitIndexList: List<Int>) {
            }

            override fun onComplete(view: PatternLockerView, hitIndexList: List<Int>) {
                // A pattern is the list's string form: cells 0, 1, 2, 5 give "[0, 1, 2, 5]", which
                // is what gets stored and compared.
                val pattern = hitIndexList.toString()
                if (hasPassword) {
                    // The stored pattern drawn right turns the lock off.
                    lockPrefs.checkPattern(hitIndexList)
                    binding.tvTitle.text = lockPrefs.message
                    if (lockPrefs.unlocked) LockPatternStore.instance.lockKey = "".also { finish() }
                } else if (hitIndexList.size < 4) {
                    // Fewer than four cells is rejected before it can become the first pattern, so
                    // firstPattern keeps its old value.
                    binding.tvTitle.text = lockPrefs.drawPointFailMsg
                } else if (firstPattern == null) {
                    firstPattern = pattern
                    binding.tvTitle.text = lockPrefs.drawAgainMsg
                } else if (firstPattern == pattern) {
                    LockPatternStore.instance.lockKey = pattern
                    binding.tvTitle.text = lockPrefs.drawSuccessMsg
                    finish()
                } else {
                    // On a mismatch the user must draw both the first pattern and the confirmation
                    // again.
                    firstPattern = null
                    binding.tvTitle.text = lockPrefs.drawSameFailMsg
                }
            }

            override fun onClear(view: PatternLockerView) {
            }
        })
        if (hasPassword) {
            binding.tvTitle.setText(Logger.getText(this, R.string.common_lock_title_valid))
        } else {
            binding.tvTitle.setText(Logger.getText(this, R.string.common_lock_title_set))
        }
    }
}
