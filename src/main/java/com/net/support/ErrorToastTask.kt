package com.net.support

import android.widget.Toast
import com.c.ui.arch.XuArchActivity
import kotlin.coroutines.Continuation

/** Shows the error's message (see [ErrorMessages.messageOf]) as a toast on [activity]. */
class ErrorToastTask(private val activity: XuArchActivity, private val error: Throwable, continuation: Continuation<*>?) : Runnable {
    override fun run() {
        val message = ErrorMessages.messageOf(error) ?: return
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
