package com.net.support

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.requests.RequestUtils

/** Request helpers for screens. */
object ErrorMessages {
    /** Shows a non-cancelable [text] dialog while [task] runs. */
    @JvmStatic
    fun withLoading(task: RequestUtils.Task, activity: Activity, text: String) {
        val dialog = AlertDialog.Builder(activity).setMessage(text).setCancelable(false).show()
        task.onFinally.add { dialog.dismiss() }
    }
}
