package com.movie.detail.callbacks

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity

/** A dialog that keeps the view it shows in [contentView]. */
open class BaseDialog(activity: FragmentActivity) : Dialog(activity) {
    @JvmField
    var contentView: View? = null

    override fun setContentView(layoutResID: Int) {
        val view = layoutInflater.inflate(layoutResID, null)
        contentView = view
        super.setContentView(view)
    }
}

/** Item clicks of dialog lists, by kind: 5 hands the play line picked to the play-line dialog's listener and closes it. */
class ItemBindingAction(private val dialog: Any, private val kind: Int) : com.Ta.c {
    override fun invoke(holder: Any?, item: Any?): Any {
        when (kind) {
            5 -> (dialog as VideoLineDialog).let {
                it.listener.invoke(item)
                it.dismiss()
            }
        }
        return Unit
    }
}

/** A row click handed to [onClick] with the row's holder and item. */
class ItemClickListener(private val onClick: com.Ta.c, private val holder: Any, private val item: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        onClick.invoke(holder, item)
    }
}
