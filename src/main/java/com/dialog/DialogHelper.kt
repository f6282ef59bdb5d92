package com.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The dialog that asks to confirm [message] (a delete); the caller adds its buttons and shows it. */
object DialogHelper {
    @JvmStatic
    fun confirm(context: Context, message: String): AlertDialog.Builder = AlertDialog.Builder(context).apply { setMessage(message) }
}
