package com.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView

/** A small dialog with a loading message. */
class LoadingDialog(context: Context, message: String) : Dialog(context) {
    init {
        setContentView(TextView(context).apply {
            text = message
            gravity = Gravity.CENTER
            setPadding(48, 32, 48, 32)
        })
        setCancelable(true)
    }

    /** How much the screen behind the dialog is dimmed (0 = not at all). */
    fun setDimAmount(amount: Float) {
        window?.setDimAmount(amount)
    }
}
