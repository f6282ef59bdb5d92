package com.toast

import android.content.Context
import android.widget.Toast

/** Short toasts. */
object ToastHelper {
    @JvmStatic
    fun showToastText(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context, id: Int) {
        Toast.makeText(context, id, Toast.LENGTH_SHORT).show()
    }
}
