package com.reading

import android.app.Activity
import android.view.View

/** Click handlers of the reading screens, by kind: 3 closes the screen. */
class ReaderClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            3 -> activity.finish()
        }
    }
}
