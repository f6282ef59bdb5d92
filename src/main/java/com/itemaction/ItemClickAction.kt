package com.itemaction

import android.app.Activity
import com.base.rv.itemtype.ItemHolder
import com.milanix.novel.book.ui.read.BookReportActivity

/** Row taps of list screens, by kind: 15 picks or drops a report reason (the submit button shows once one is picked). */
class ItemClickAction(private val activity: Activity, private val kind: Int) : (ItemHolder, Any?) -> Unit {
    override fun invoke(holder: ItemHolder, item: Any?) {
        when (kind) {
            15 -> {
                val report = activity as BookReportActivity
                if (!report.selected.remove(item!!)) report.selected.add(item)
                holder.itemView.isSelected = item in report.selected
                report.btnSubmit.alpha = if (report.selected.isEmpty()) 0.5f else 1f
            }
        }
    }
}
