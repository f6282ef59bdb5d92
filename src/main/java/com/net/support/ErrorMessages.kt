package com.net.support

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.request.RequestUtils

/** Request helpers for screens. */
object ErrorMessages {
    /** Shows a [title] progress dialog until the request of [handle] ends (not for a closing activity). */
    @JvmStatic
    fun showProgressDialog(handle: RequestUtils.Handle, activity: FragmentActivity, title: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = AlertDialog.Builder(activity).setMessage(title).setCancelable(false).show()
        handle.onFinally.add { dialog.dismiss() }
    }
}
