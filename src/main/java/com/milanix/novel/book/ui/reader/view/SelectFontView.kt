/*
 * Builds a font picker panel that first lists only the default font, then adds the fonts loaded by
 * the reader view model and marks the font named in the reader settings. Setup runs once, the
 * first time the panel becomes visible: it wires the cancel button, attaches the adapter, starts
 * the font load and observes the selected-font setting. Tapping a row either downloads the font or
 * writes it to the settings, and the settings observer then moves the mark. The context must be an
 * AppCompatActivity, since it is cast to that and to the lifecycle interfaces.
 */
package com.milanix.novel.book.ui.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelLazy as g
import com.adapter.FontAdapter as c
import com.binding.BindingUtils
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.data.Font
import com.databinding.ViewSelectFontBinding
import com.click.ViewClickUtils
import com.zalratec.ReaderViewModel
import com.settings.ReaderSettings as SettingManager
import com.ui.SlideAnimator
import kotlinx.coroutines.launch

class SelectFontView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Store and factory come from the hosting context, so this panel shares one reader view model
     * with the activity and with any sibling panel built the same way.
     */
    private val reader by g(
        ReaderViewModel::class,
        { (this.context as ViewModelStoreOwner).viewModelStore },
        { (this.context as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )

    private val binding: ViewSelectFontBinding by BindingUtils.lifecycleLazy(this.context as LifecycleOwner) {
        BindingUtils.inflateBinding(ViewSelectFontBinding::class.java, this)
    }

    private val activity = context as AppCompatActivity

    private val fontAdapter = c(
        com.adapter.FontItemBinder(R.layout.item_reader_font) { itemView: View, font: Font ->
            ViewClickUtils.setThrottledClick(itemView, 1000L) {
                onFontClicked(font, this@SelectFontView, it)
            }
        }
    )

    init {
        orientation = VERTICAL
        isClickable = true
    }

    /**
     * Guards the one-time setup, so listeners and observers are not added twice.
     */
    var initialized = false

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // The visibility passed in may belong to an ancestor, not to this view.
        if (visibility == VISIBLE && !initialized) {
            ViewClickUtils.setThrottledClick(binding.btnCancel, 1000L) {
                animateIn()
            }

            binding.rvFonts.let {
                it.adapter = fontAdapter
                // Without an item animator, the notifyItemChanged calls in selectFont redraw rows
                // in place with no change animation.
                it.itemAnimator = null
            }

            val fonts = listOf(Font.DEFAULT)
            // The default font is shown at once, so the list is not empty while loadFonts runs.
            fontAdapter.submit(fonts)

            reader.viewModelScope.launch {
                // Loaded fonts go after the default entry. The current selection is applied again
                // because the new items bring their own isSelected flags.
                fontAdapter.submit(fonts + reader.loadFonts())
                SettingManager.selectedFontName.value?.let { selectFont(it) }
            }

            SettingManager.selectedFontName.observe(activity) {
                selectFont(it)
            }

            // Measure unconstrained so the panel can start shifted out by its own height
            measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED)
            )

            // Starts the panel pushed down by its own height. For example, a panel measured at 600
            // px starts at translationY 600.
            translationY = measuredHeight.toFloat()

            initialized = true
        }
    }

    fun animateIn() {
        // Acts only when the panel rests at translationY exactly 0.
        if (translationY == 0f)
            SlideAnimator.slide(this, 1) {}
    }

    /**
     * Replaces each changed item with a copy and notifies only that row: the matching font is
     * marked and any other marked font is cleared. If no name matches, every mark is cleared.
     * Duplicate names would all be marked.
     */
    fun selectFont(name: String) {
        val items = fontAdapter.items
        items.forEachIndexed { position, item ->
            val font = item as Font
            if (font.fontName == name && !font.isSelected) {
                items[position] = font.copy(isSelected = true)
                fontAdapter.notifyItemChanged(position)
            } else if (font.isSelected && font.fontName != name) {
                items[position] = font.copy(isSelected = false)
                fontAdapter.notifyItemChanged(position)
            }
        }
    }

    companion object {

        @JvmStatic
        fun onFontClicked(entity: Font, selectFontView: SelectFontView, itemView: View) {
            // A font that can be downloaded starts a download. Otherwise only an unselected font
            // is written to the settings, so tapping the current font does nothing.
            if (entity.canDownload) {
                selectFontView.reader.viewModelScope.launch {
                    selectFontView.reader.downloadFont(entity)
                }
            } else if (!entity.isSelected) {
                SettingManager.updateCustomFont(entity.fontName, entity.regularName)
            }
        }
    }
}
