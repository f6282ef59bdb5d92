package com.dialog

import android.content.Context

/** The dialog that asks to confirm [message] (a delete); the caller adds its buttons and shows it. */
object DialogHelper {
    @JvmStatic
    fun confirm(context: Context, message: String): com.o.e = com.o.e(context).apply { setMessage(message) }
}
