/*
 * Shows a message dialog the user cannot cancel and registers a callback on the request handle's
 * onFinally list that dismisses it.
 */
package com.loading

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.request.RequestUtils

/** A loading dialog with [text] that stays up while the request runs. */
object LoadingDialogs {
    @JvmStatic
    fun attach(request: RequestUtils.Handle, activity: Activity, text: String) {
        // For a finishing activity no dialog is shown and nothing is registered.
        if (activity.isFinishing) return
        val dialog = AlertDialog.Builder(activity).setMessage(text).setCancelable(false).show()
        // These checks skip dismissing a dialog that is already gone or whose activity is
        // destroyed.
        request.onFinally.add { if (dialog.isShowing && !activity.isDestroyed) dialog.dismiss() }
    }

    @JvmStatic
    fun showProgressDialog(request: RequestUtils.Handle, activity: Activity, text: String) = attach(request, activity, text)
}
