/*
 * Builds the font settings panel: a stepper for text size, a three-button group for line height
 * and a button that raises the font picker event. On first visibility it sets the stepper range to
 * 10–30, sends stepper and group changes to the reader settings, and observes the font name and
 * typeset settings so the controls follow the stored values. Both controls are created lazily from
 * the binding, so they are built only when setup or an observer first reads them. applyTypeset
 * maps the stored line spacing back to one of the three LineHeight choices.
 */
package com.milanix.novel.book.ui.reader.view

import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.events.FlowPreviews
import androidx.lifecycle.ViewModelLazy as g
import com.binding.BindingUtils
import com.zenlavia.Logger
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.data.Typeset
import com.databinding.ViewSetFontBinding
import com.click.ViewClickUtils
import com.zalratec.ReaderViewModel
import com.settings.ReaderSettings as SettingManager
import com.ui.LineHeight
import com.widget.ButtonGroup
import com.widget.NumberStepper

class SetFontView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val reader by g(
        ReaderViewModel::class,
        { (this.context as ViewModelStoreOwner).viewModelStore },
        { (this.context as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )

    private val binding: ViewSetFontBinding by BindingUtils.lifecycleLazy(this.context as LifecycleOwner) {
        BindingUtils.inflateBinding(ViewSetFontBinding::class.java, this)
    }

    private val systemBrightness: Float
        get() = Settings.System.getInt(
            context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS
        ) / 255F

    private val textSize = lazy {
        createTextSizeControl(this)
    }

    private val lineHeight = lazy {
        createLineHeightControl(this)
    }

    init {
        orientation = VERTICAL
        isClickable = true
    }

    var initialized = false

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Checks this view's own visibility rather than the value passed in. A change on an
        // ancestor therefore starts setup only if this view is itself VISIBLE.
        if (this.visibility == VISIBLE && !initialized) {
            textSize.value.also {
                it.min = 10
                it.max = 30
                // Pulls the current progress into the new range before refresh is called. For
                // example, 8 becomes 10 and 34 becomes 30.
                it.progress = it.progress.coerceIn(10, 30)
                it.refresh()
            }
            // The listeners are attached after the range is set, so the clamping above does not go
            // through them.
            textSize.value.onProgressChanged = { size -> SettingManager.updateTextSize(size) }
            lineHeight.value.onSelected = { height -> SettingManager.updateLineHeight(height) }

            val activity = context as AppCompatActivity

            // Clicks are throttled to 1000 ms.
            ViewClickUtils.setThrottledClick(binding.btnSelectFont, 1000L) { onSelectFontClicked(this@SetFontView, it) }

            // Both observers use the activity as lifecycle owner, so they stop when the activity
            // is destroyed.
            SettingManager.fontName.observe(activity) { name ->
                showFontName(this, name)
            }

            SettingManager.typeset.observe(activity) { typeset ->
                applyTypeset(this, typeset)
            }

            initialized = true
        }
    }

    companion object {

        @JvmStatic
        fun showFontName(setFontView: SetFontView, name: String) {
            setFontView.binding.btnSelectFont.text = name
        }

        @JvmStatic
        fun onSelectFontClicked(setFontView: SetFontView, view: View) {
            FlowPreviews.FlowPreview(setFontView.reader.selectFontEvent)
        }

        @JvmStatic
        fun applyTypeset(setFontView: SetFontView, typeset: Typeset) {
            Logger.log("SM.typeset => $typeset")

            // The stepper changes only when the stored size differs from its progress both before
            // and after clamping. For example, a stored 35.6 truncates to 35 and clamps to 30, and
            // nothing happens if progress is already 30.
            setFontView.textSize.value.also {
                val newSize = typeset.textSize.toInt()
                if (it.progress != newSize) {
                    val clamped = newSize.coerceIn(it.min, it.max)
                    if (it.progress != clamped) {
                        it.progress = clamped
                        it.refresh()
                    }
                }
            }

            setFontView.lineHeight.value.also {
                // The when matches by equality, so any spacing that is not exactly Compact's or
                // Loose's value, including a nearly equal float, falls back to Normal.
                val newHeight = typeset.lineSpacing.run {
                    when (this) {
                        LineHeight.Compact.lineSpacing -> LineHeight.Compact
                        LineHeight.Loose.lineSpacing -> LineHeight.Loose
                        else -> LineHeight.Normal
                    }
                }
                it.select(newHeight)
            }
        }

        @JvmStatic
        fun createTextSizeControl(setFontView: SetFontView) =
            NumberStepper(
                setFontView.binding.btnTextMinus,
                setFontView.binding.btnTextPlus,
                setFontView.binding.txtTextSize
            )

        /**
         * Each button id maps to one LineHeight. A typeset value that maps to Normal selects the
         * middle button.
         */
        @JvmStatic
        fun createLineHeightControl(setFontView: SetFontView) = ButtonGroup(
            setFontView.binding.lytLineHeight,
            mapOf(
                R.id.btn_line_height1 to LineHeight.Compact,
                R.id.btn_line_height2 to LineHeight.Normal,
                R.id.btn_line_height3 to LineHeight.Loose
            )
        )
    }
}
