package com.toast

import android.app.Activity
import android.content.Context
import android.view.View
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

    @JvmStatic
    fun showRes(view: View, id: Int) = showToast(view.context, id)

    @JvmStatic
    fun showText(view: View, text: String) = showToastText(view.context, text)

    @JvmStatic
    fun showInActivity(activity: Activity, text: String) = showToastText(activity, text)

    @JvmStatic
    fun show(context: Context, text: String) = showToastText(context, text)

    /** The same as [showRes] (the comment row's name). */
    @JvmStatic
    fun show(view: View, id: Int) = showRes(view, id)

    /** The same as [showRes] (the reply rows' name). */
    @JvmStatic
    fun showToast(view: View, id: Int) = showRes(view, id)

    /** The same as [showText] (the reply handlers' name). */
    @JvmStatic
    fun showToast(view: View, text: String) = showText(view, text)
}
