package com.widget

import android.view.View
import android.widget.TextView

/**
 * A minus button, a plus button and a text showing [size] within [min]..[max]; a tap steps the size
 * by one, shows it and hands it to [onChanged].
 */
open class TextSizeControl(minus: View, plus: View, private val text: TextView) {
    var min = 0
    var max = 100
    var size = 0
    var onChanged: ((Int) -> Unit)? = null

    init {
        minus.setOnClickListener { step(-1) }
        plus.setOnClickListener { step(1) }
    }

    private fun step(delta: Int) {
        val next = (size + delta).coerceIn(min, max)
        if (next == size) return
        size = next
        refresh()
        onChanged?.invoke(next)
    }

    fun refresh() {
        text.text = size.toString()
    }
}

/** The same control under the name the font panel uses. */
class NumberStepper(minus: View, plus: View, text: TextView) : TextSizeControl(minus, plus, text) {
    var progress: Int
        get() = size
        set(value) {
            size = value
        }
    var onProgressChanged: ((Int) -> Unit)?
        get() = onChanged
        set(value) {
            onChanged = value
        }
}
