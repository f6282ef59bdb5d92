/*
 * Shows a dialog where the user picks one string from values on a NumberPicker, starting at
 * defSelected. The init block inflates the layout and sets the picker's range and labels. It then
 * hides the selection divider and sets a 16sp text size, using a different path for each API
 * level. Finally it wires the cancel and confirm clicks, and the confirm action gets the picker
 * and values so it can read the pick. onDismiss runs when the dialog leaves its window.
 */
package com.zalratec

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.action.DialogAction
import com.milanix.novel.book.R
import com.bookbinding.LayoutReaderDialogPickerBinding
import com.click.ViewClickUtils
import com.dialog.BaseDialog
import com.belvelor.DispatchingFunction2
import com.listener.DismissCallback
import com.units.DimenUtils
import com.widget.NumberPickerUtils
import java.lang.reflect.Field

class ReaderPickerDialog(context: Context, values: Array<String>, defSelected: Int, val onDismiss: DismissCallback?, val resultCallback: DispatchingFunction2?) : BaseDialog(context, 0, 6) {

    init {
        val binding : ViewDataBinding = DataBindingUtil.inflate<LayoutReaderDialogPickerBinding>(LayoutInflater.from(context), R.layout.layout_reader_dialog_picker, null, false)
        // The context must be an AppCompatActivity, because any other Context throws
        // ClassCastException here.
        binding.lifecycleOwner = context as AppCompatActivity
        setContentView(binding.root)
        val pickerView = findView(R.id.picker) as NumberPicker
        pickerView.minValue = 0
        // Indexes run from 0 to values.size - 1, so values must not be empty; three labels give
        // maxValue 2.
        pickerView.maxValue = values.size - 1
        pickerView.displayedValues = values
        pickerView.wrapSelectorWheel = false
        // This is set after wrapSelectorWheel is false, so an out-of-range defSelected is clamped
        // to the nearest end instead of wrapping around.
        pickerView.value = defSelected
        if (Build.VERSION.SDK_INT >= 29) {
            NumberPickerUtils.hideDivider(pickerView)
            // Resets text size
            pickerView.textSize = DimenUtils.spToPx(getContext().resources, 16f)
        } else {
            try {
                // Below API 29, setting the private divider height to zero hides the divider; if
                // reflection fails, the error is printed and the default divider stays.
                val selectionDividerHeight = NumberPicker::class.java.getDeclaredField("mSelectionDividerHeight")
                selectionDividerHeight.isAccessible = true
                selectionDividerHeight.set(pickerView, 0)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        if (Build.VERSION.SDK_INT < 29) {
            // Resets text size
            var f: Field? = null
            NumberPicker::class.java.declaredFields.forEach {
                if (it.name == "mInputText") {
                    f = it
                    // return@forEach only skips to the next field, so the loop still scans every
                    // field, and f keeps the one named mInputText.
                    return@forEach
                }
            }
            f?.run {
                try {
                    isAccessible = true
                    // The inner EditText gets a pixel size converted from 16sp; if the field is
                    // not found, f stays null and this block is skipped.
                    val textSizeField = get(pickerView) as EditText
                    textSizeField.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.spToPx(getContext().resources, 16f))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        } else {
            // Resets text size
            pickerView.textSize = DimenUtils.spToPx(getContext().resources, 16f)
        }

        ViewClickUtils.clickByForce(findView(R.id.btn_cancel), 1000L, ActionLambda(this, 0))
        ViewClickUtils.clickByForce(findView(R.id.btn_confirm), 1000L, DialogAction(this, 5, pickerView, values))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDismiss?.invoke()
    }
}
