package com.o

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * appcompat's AlertDialog.Builder under the short name (and short member names) the comment handlers use:
 * [b] the positive button, [a] the negative one, [c] shows it.
 */
class e(context: Context) : AlertDialog.Builder(context) {
    fun b(text: CharSequence, listener: DialogInterface.OnClickListener?): e = apply { setPositiveButton(text, listener) }

    fun a(text: CharSequence, listener: DialogInterface.OnClickListener?): e = apply { setNegativeButton(text, listener) }

    fun c(): AlertDialog = show()

    /** The same as [b]. */
    fun setPositive(text: CharSequence, listener: DialogInterface.OnClickListener?): e = b(text, listener)

    /** The same as [a]. */
    fun setNegative(text: CharSequence, listener: DialogInterface.OnClickListener?): e = a(text, listener)
}
