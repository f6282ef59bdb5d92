package com.keyboard

import android.view.View

object KeyboardUtils {
    @JvmStatic
    fun hide(view: View) = view.hideKeyboard()
}
