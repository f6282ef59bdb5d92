package com.milanix.novel.main.ui

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.c.data.LineItem
import com.common.DomainStore

/** Settings' line chooser: the picked line becomes the one the next request uses. */
class LineSelectDialog(private val activity: Activity, private val onSelect: (LineItem) -> Unit) {
    fun show() {
        val lines = DomainStore.lines.list
        AlertDialog.Builder(activity)
            .setTitle("请选择线路")
            .setItems(lines.map { it.name }.toTypedArray()) { _, which ->
                DomainStore.currentLineId = lines[which].id
                onSelect(lines[which])
            }
            .show()
    }
}
