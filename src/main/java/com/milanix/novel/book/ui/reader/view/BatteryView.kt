/*
 * Shows a battery level as a percentage at 12sp: setBattery(57) shows "57%", and the value is not
 * clamped.
 */
package com.milanix.novel.book.ui.reader.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The page footer's battery level, as a percentage. */
class BatteryView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        textSize = 12f
    }

    fun setColor(color: Int) = setTextColor(color)

    fun setBattery(level: Int) {
        text = "$level%"
    }
}
