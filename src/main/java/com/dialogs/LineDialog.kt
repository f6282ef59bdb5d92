/*
 * Shows a non-cancellable list of the stored API lines. A tap stores that line's id as
 * DomainStore's current line, then passes the line to onSelect.
 */
package com.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.c.data.LineItem
import com.common.DomainStore

/** Lists the API lines; the picked one becomes the line that requests use. */
class LineDialog(private val activity: Activity, private val onSelect: (LineItem) -> Unit) {
    private var dialog: AlertDialog? = null

    val isShowing: Boolean get() = dialog?.isShowing == true

    fun open() {
        val lines = DomainStore.lines.list
        dialog = AlertDialog.Builder(activity)
            .setTitle("请选择线路")
            .setCancelable(false)
            .setItems(lines.map { it.name }.toTypedArray()) { _, which ->
                DomainStore.currentLineId = lines[which].id
                // The id is saved before the callback runs, so code in onSelect already reads the
                // new current line.
                onSelect(lines[which])
            }
            .show()
    }
}
