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
}
