/*
 * Shows a non-cancellable list of the resolver entries held in the local init data and passes the
 * tapped entry to onSelect. isShowing reflects the last dialog opened.
 */
package com.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.c.data.Doh
import com.common.LocalInitData

/** Lists the DNS-over-HTTPS resolvers that ship with the app. */
class DohDialog(private val activity: Activity, private val onSelect: (Doh) -> Unit) {
    private var dialog: AlertDialog? = null

    val isShowing: Boolean get() = dialog?.isShowing == true

    fun open() {
        val dohs = LocalInitData.get().dohs
        dialog = AlertDialog.Builder(activity)
            .setTitle("请选择DOH")
            .setCancelable(false)
            .setItems(dohs.map { it.name }.toTypedArray()) { _, which -> onSelect(dohs[which]) }
            .show()
    }
}
