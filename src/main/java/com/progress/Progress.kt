package com.progress

import android.app.Activity
import android.app.ProgressDialog
import com.utils.ListRequest

/** Shows a loading dialog with [text] until the request has answered. */
@Suppress("DEPRECATION")
fun ListRequest.showProgress(activity: Activity, text: String) {
    val dialog = ProgressDialog.show(activity, null, text)
    onFinish = { if (!activity.isFinishing) dialog.dismiss() }
}
