/*
 * Shows a dialog with one text field and send and cancel buttons, and passes a nonempty text to
 * onSend.
 */
package com.milanix.novel.book.ui.comment

import android.content.Context
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.milanix.novel.book.R

/** Asks for a comment or reply text; an empty text is refused with a toast and the dialog stays. */
object CommentInputDialog {
    @JvmStatic
    fun show(context: Context, hint: String, onSend: (String) -> Unit): AlertDialog {
        val input = EditText(context).apply { this.hint = hint }
        val dialog = AlertDialog.Builder(context)
            .setView(input)
            .setPositiveButton(R.string.book_comment_send, null)
            .setNegativeButton(R.string.common_cancel, null)
            .show()
        // The send listener replaces the button's default after show(), so a tap with an empty
        // field leaves the dialog open; a listener given to the builder would close it on every
        // tap.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val text = input.text.toString()
            // Only a truly empty text is refused; spaces alone count as text and are sent.
            if (text.isEmpty()) {
                Toast.makeText(context, R.string.book_toast_review_content, Toast.LENGTH_SHORT).show()
            } else {
                // The dialog is closed before onSend runs, so the callback never sees it still on
                // screen.
                dialog.dismiss()
                onSend(text)
            }
        }
        return dialog
    }
}
