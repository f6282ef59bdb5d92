package com.toast

import android.content.Context

/** Short toasts of a string resource. */
object Toasts {
    @JvmStatic
    fun show(context: Context, id: Int) = ToastHelper.showToast(context, id)
}
