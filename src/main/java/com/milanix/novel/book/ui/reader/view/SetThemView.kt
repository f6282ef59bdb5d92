/*
 * Builds the theme panel: a button group for three page themes and a slider for screen brightness.
 * On first visibility it sends theme choices to the settings and applies slider drags to the
 * activity window at once. The brightness is saved to the settings only when a touch ends.
 * Observers on the brightness and theme settings keep both controls in step with the stored
 * values. Slider positions run from 0 to 90 and map to brightness as (value + 10) / 100, which
 * gives 0.1 to 1.0.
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
import androidx.lifecycle.ViewModelLazy as g
import com.binding.BindingUtils
import com.zenlavia.Logger
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.data.ReaderTheme
import com.databinding.ViewSetThemeBinding
import com.google.android.material.slider.Slider
import com.zalratec.ReaderViewModel
import com.settings.ReaderSettings as SettingManager
import com.widget.ButtonGroup

class SetThemView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val reader by g(
        ReaderViewModel::class,
        { (this.context as ViewModelStoreOwner).viewModelStore },
        { (this.context as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )

    private val binding: ViewSetThemeBinding by BindingUtils.lifecycleLazy(this.context as LifecycleOwner) {
        BindingUtils.inflateBinding(ViewSetThemeBinding::class.java, this)
    }

    /**
     * Scales the system brightness setting by 255. For example, 255 gives 1.0 and 128 gives about
     * 0.50. Because getInt has no default, a missing setting throws SettingNotFoundException.
     */
    private val systemBrightness: Float
        get() = Settings.System.getInt(
            context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS
        ) / 255F

    private val pageTheme = lazy {
        createThemeControl(this)
    }

    init {
        orientation = VERTICAL
        isClickable = true
    }

    var initialized = false

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (this.visibility == VISIBLE && !initialized) {
            pageTheme.value.onSelected = { theme -> SettingManager.updatePageTheme(theme) }

            val activity = context as AppCompatActivity

            binding.sliderBrightness.let {
                // Slider value is brightness * 100 - 10
                it.addOnChangeListener { _, value, fromUser ->
                    if (fromUser) {
                        activity.window.attributes = activity.window.attributes.apply {
                            // For example, a slider value of 40 gives a window brightness of 0.5.
                            screenBrightness = (value + 10F) / 100F
                        }
                    }
                }
                it.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                    override fun onStartTrackingTouch(slider: Slider) = Unit

                    override fun onStopTrackingTouch(slider: Slider) {
                        // Saving once per touch release means one settings write per drag, while
                        // the window has already followed every move.
                        SettingManager.updateBrightness((slider.value + 10F) / 100F)
                    }
                })
            }

            SettingManager.brightness.observe(activity) { brightness ->
                applyBrightness(this, brightness)
            }

            // The theme observer drives the group's selection, including the first stored value.
            SettingManager.pageTheme.observe(activity) { theme ->
                applyPageTheme(this, theme)
            }

            initialized = true
        }
    }

    companion object {

        @JvmStatic
        fun applyPageTheme(setThemView: SetThemView, readerTheme: ReaderTheme) {
            Logger.log("SM.pageTheme => $readerTheme")
            setThemView.pageTheme.value.select(readerTheme)
        }

        @JvmStatic
        fun applyBrightness(setThemView: SetThemView, brightness: Float) {
            Logger.log("SM.brightness => $brightness")
            // A non-positive value means the system brightness is used
            val newBrightness = (if (brightness > 0F) brightness else setThemView.systemBrightness)
                .times(100).toInt() - 10F
            Logger.log("SM.brightness brightnessVal => $newBrightness")
            setThemView.binding.sliderBrightness.also {
                // The clamp keeps the value inside the slider range. For example, a stored 0.05
                // gives −5, which becomes 0.
                it.value = newBrightness.coerceIn(0F, 90F)
            }
        }

        /**
         * Three button ids map to three themes. A stored theme with no button here is passed to
         * select unchanged.
         */
        @JvmStatic
        fun createThemeControl(setThemView: SetThemView) = ButtonGroup(
            setThemView.binding.lytThemes,
            mapOf(
                R.id.btn_theme1 to ReaderTheme.day,
                R.id.btn_theme2 to ReaderTheme.two,
                R.id.btn_theme5 to ReaderTheme.night
            )
        )
    }
}
