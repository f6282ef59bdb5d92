package com.adapter

import android.widget.TextView

/** The binding adapter of a TextView's text: sets it only when it changed. */
object TextBindingAdapter {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        if (view.text?.toString() != text?.toString()) view.text = text
    }
}
