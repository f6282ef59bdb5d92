package com.milanix.novel.main.ui

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.c.data.Doh
import com.common.LocalInitData

/** Settings' DoH chooser over the resolvers that ship with the app. */
class DohSelectDialog(private val activity: Activity, private val onSelect: (Doh) -> Unit) {
    fun show() {
        val dohs = LocalInitData.get().dohs
        AlertDialog.Builder(activity)
            .setTitle("请选择DOH")
            .setItems(dohs.map { it.name }.toTypedArray()) { _, which -> onSelect(dohs[which]) }
            .show()
    }
}
