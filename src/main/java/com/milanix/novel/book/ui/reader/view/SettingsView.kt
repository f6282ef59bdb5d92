/*
 * A vertical reader settings panel that connects its page-turn, text-size, line-spacing, font,
 * lock and auto-reading controls to the shared ReaderSettings values and the activity's
 * ReaderViewModel. The binding and the controls are built lazily, and all wiring happens once, on
 * the first visible pass. From then on, data flows both ways: user input writes into
 * ReaderSettings or launches a ReaderViewModel action, and observers tied to the activity push the
 * stored values back into the controls. The host context must be an AppCompatActivity, because it
 * is cast to one for the view model, the lifecycle and the observers.
 */
package com.milanix.novel.book.ui.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.forEach
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.data.Typeset
import com.milanix.novel.book.ui.reader.util.PageTurnMode
import com.databinding.ViewReadSettingsBinding as SettingsBinding
import com.sybelix.HashHelper
import com.inflate.inflateBinding
import com.inflate.lifecycleLazy
import com.zenlavia.Logger
import com.zalratec.ReaderViewModel
import com.settings.ReaderSettings
import com.throttle.throttledClick
import com.typeset.LineSpacingSource
import com.widget.TextSizeControl
import com.widget.ToggleGroup

class SettingsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Resolved from the activity's viewModelStore, so this is the same ReaderViewModel instance
     * that other views scoped to that activity use.
     */
    private val reader: ReaderViewModel by ViewModelLazy(
        ReaderViewModel::class,
        { (this.context as AppCompatActivity).viewModelStore },
        { (this.context as AppCompatActivity).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )
    /**
     * Inflated on first access and attached into this view; the lifecycle it is tied to is the
     * host context cast to LifecycleOwner.
     */
    private val binding: SettingsBinding by lifecycleLazy(this.context as LifecycleOwner) {
        inflateBinding(SettingsBinding::class.java, this)
    }

    /**
     * PageTurnMode.None has no button in the map, so none of the three mapped buttons is paired
     * with the initial selection; the real mode arrives later from the pageTurn observer.
     */
    private val pageTurnMode by lazy {
        ToggleGroup(
            binding.lytModes,
            mapOf(
                R.id.btn_page_mode1 to PageTurnMode.Simulation,
                R.id.btn_page_mode3 to PageTurnMode.Slide,
                R.id.btn_page_mode4 to PageTurnMode.Scroll
            )
        ).apply {
            select(PageTurnMode.None)
        }
    }

    private val textSize by lazy {
        TextSizeControl(
            binding.btnTextMinus,
            binding.btnTextPlus,
            binding.txtTextSize
        )
    }

    /**
     * No initial selection here; the first value comes from applyTypeset once typesetFlow emits.
     */
    private val lineHeight by lazy {
        ToggleGroup(
            binding.lytLineHeight,
            mapOf(
                R.id.btn_line_height1 to LineSpacingSource.Compact,
                R.id.btn_line_height2 to LineSpacingSource.Normal,
                R.id.btn_line_height3 to LineSpacingSource.Loose
            )
        )
    }

    /**
     * Stays true after the first setup, so later visibility changes never register the listeners
     * and observers a second time.
     */
    private var initialized = false

    init {
        orientation = VERTICAL
        // A clickable view consumes touches, so taps on empty parts of the panel do not fall
        // through to views behind it.
        isClickable = true
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Listeners are set up once, the first time the view itself is visible
        if (this.visibility == VISIBLE && !initialized) {
            // User picks go into ReaderSettings.pageTurn, and its observer below calls select,
            // which closes the loop back to this group.
            pageTurnMode.onSelect = {
                ReaderSettings.pageTurn.value = it
            }
            // The label is chosen by wrapping the stored type over the array length, so with 5
            // labels a stored type of 7 shows the label at index 2.
            val lockTimes = resources.getStringArray(R.array.book_read_auto_lock_times)
            (context as AppCompatActivity).let { activity ->

                val showLockScreenMode: SettingsView.(Array<String>, Int) -> Unit = { modes, mode ->
                    Logger.log("SM.onLockScreenMode SettingsView => " + mode)
                    binding.btnLock.text = modes[mode % modes.size]
                }

                /**
                 * 点击锁屏
                 */
                binding.btnLock.throttledClick(1000L) {
                    // The click only launches the action; the button text changes through the
                    // autoLockType observer, not here.
                    HashHelper.launch(reader.lockAction)
                }
                ReaderSettings.autoLockType.observe(activity) {
                    showLockScreenMode(lockTimes, it)
                }

                /**
                 * 点击自动阅读
                 */
                binding.btnAutoReading.throttledClick(1000L) {
                    HashHelper.launch(reader.autoReadingAction)
                }
                reader.autoReadingFlag.observe(activity) { isAuto ->
                    HashHelper.logValue("reader.isAuto = ", isAuto)
                    // The branch reads reader.isAutoReading rather than the emitted isAuto value.
                    if (reader.isAutoReading) {
                        binding.btnAutoReading.text = Logger.getString(R.string.book_read_auto_read_off)
                    } else {
                        binding.btnAutoReading.text = Logger.getString(R.string.book_read_auto_read)
                    }
                    // While auto reading is on, every page-mode button is disabled and drawn at
                    // half opacity.
                    binding.lytModes.forEach { child ->
                        if (reader.isAutoReading) {
                            child.isEnabled = false
                            child.alpha = 0.5f
                        } else {
                            child.isEnabled = true
                            child.alpha = 1.0f
                        }
                    }
                }

                /**
                 * 翻页模式改变
                 */
                ReaderSettings.pageTurn.observe(activity) {
                    Logger.log("SM.pageTurnMode SettingsView => " + it)
                    pageTurnMode.select(it)
                }

                /**
                 * 字体大小
                 */
                textSize.apply {
                    // The bounds are set before the current size is clamped, so a stored 8 becomes
                    // 10 and a stored 35 becomes 30. onChanged is assigned only after this clamp
                    // and refresh.
                    min = 10
                    max = 30
                    size = size.coerceIn(min, max)
                    refresh()
                    onChanged = {
                        ReaderSettings.updateTextSize(it)
                    }
                }

                /**
                 * 字体间距
                 */
                lineHeight.onSelect = {
                    ReaderSettings.updateLineSpacing(it)
                }

                /**
                 * 字体名字
                 */
                binding.btnSelectFont.throttledClick(1000L) {
                    HashHelper.launch(reader.selectFontAction)
                }
                ReaderSettings.fontName.observe(activity, this::showFontName)

                /**
                 * 阅读属性设置
                 */
                ReaderSettings.typesetFlow.observe(activity, this::applyTypeset)
            }
            initialized = true
        }
    }

    /**
     * Only the controls are updated here; nothing is written back to ReaderSettings.
     */
    private fun applyTypeset(typeset: Typeset) {
        Logger.log("SM.typeset => " + typeset)
        textSize.apply {
            // The text size is truncated, so 17.8 becomes 17. A value that clamps to the current
            // size, such as 40 when the size is already 30, causes no refresh.
            typeset.textSize.toInt().let { ts ->
                if (size != ts) {
                    val coerced = ts.coerceIn(min, max)
                    if (size != coerced) {
                        size = coerced
                        refresh()
                    }
                }
            }
        }
        lineHeight.select(
            when (typeset.lineSpacing) {
                LineSpacingSource.Compact.lineSpacing -> LineSpacingSource.Compact
                LineSpacingSource.Loose.lineSpacing -> LineSpacingSource.Loose
                else -> LineSpacingSource.Normal
            }
        )
    }

    private fun showFontName(fontName: String) {
        binding.btnSelectFont.text = fontName
    }
}
