/*
 * Shows an AlertDialog with one question and routes each button and every close to a callback the
 * caller supplies.
 */
package com.popup

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A question with OK and cancel; [onDismiss] runs however it closes. */
class ConfirmDialog(
    private val context: Context,
    private val message: String,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val onDismiss: () -> Unit,
) {
    /**
     * A button press runs its own callback and then closes the dialog, so onDismiss runs after
     * onConfirm or onCancel as well.
     */
    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton("加入书架") { _, _ -> onConfirm() }
        .setNegativeButton("不了") { _, _ -> onCancel() }
        .setOnDismissListener { onDismiss() }
        .show()
}
