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

    /** Shows a [title] progress dialog until the request of [handle] ends (not for a closing activity). */
    @JvmStatic
    fun showProgressDialog(handle: com.request.RequestUtils.Handle, activity: Activity, title: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = AlertDialog.Builder(activity).setMessage(title).setCancelable(false).show()
        handle.onFinally.add { dialog.dismiss() }
    }
}
