package com.action

import android.view.View
import com.movie.detail.callbacks.VideoLineDialog

/** Click actions of dialogs, by kind: 3 closes the play-line dialog. */
class ClickAction(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            3 -> (target as VideoLineDialog).dismiss()
        }
    }
}
