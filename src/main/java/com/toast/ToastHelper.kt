package com.toast

import android.app.Activity
import android.view.View
import android.widget.Toast

object ToastHelper {
    @JvmStatic
    fun showRes(view: View, id: Int) = Toast.makeText(view.context, id, Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun showText(view: View, text: String) = Toast.makeText(view.context, text, Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun showInActivity(activity: Activity, text: String) = Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
}
