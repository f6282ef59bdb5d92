package com.textwatch

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.read.BookReportActivity

/** Text watchers of input screens, by kind: 8 shows the report text's length in its counter. */
class FeedbackTextWatcher(private val activity: Activity, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            8 -> (activity as BookReportActivity).txtCount.text =
                String.format(activity.getString(R.string.book_tip_input_count), s?.length ?: 0)
        }
    }
}
