package com.readaction

import android.app.Activity
import android.widget.Toast
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.read.BookReportActivity
import com.milanix.novel.network.BookApi
import com.net.ServiceCreator
import com.request.RequestUtils

/**
 * Click actions of the reading screens, by kind: 0 sends the report (POST novel/report with the picked reasons
 * and the text); with no reason picked it is refused.
 */
class ReportClickAction(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val report = activity as BookReportActivity
                if (report.selected.isEmpty()) {
                    Toast.makeText(report, R.string.book_report_choose, Toast.LENGTH_SHORT).show()
                    return
                }
                val call = ServiceCreator.create(BookApi::class.java).reportBook(
                    report.bookId, report.chapterId, report.selected.joinToString(","), report.txtFeedback.text.toString()
                )
                RequestUtils.request(call, report) {
                    Toast.makeText(report, R.string.book_report_success, Toast.LENGTH_SHORT).show()
                    report.finish()
                }.onFailure = { Toast.makeText(report, it.message ?: report.getString(R.string.common_status_error), Toast.LENGTH_SHORT).show() }
            }
        }
    }
}
