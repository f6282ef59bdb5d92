/*
 * Opens the report page through the "book/report" route for book 1001, chapter 1001-4. It picks
 * reasons from the list and types feedback text. It then checks the length counter, the submit
 * button's alpha, the toast, and what the stub server recorded under "bookReports". One test posts
 * a full report. The other checks that submitting with no reason leaves the page open and posts
 * nothing.
 */
package com.milanix.novel.book.ui.read

import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendarel.Router
import com.milanix.novel.book.R
import com.milanix.novel.testing.AppTesting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class BookReportActivityTest {
    private fun openReport(): BookReportActivity {
        AppTesting.server
        // Router.open must return true, showing that the route matched, before the started
        // activity is taken.
        assertTrue(Router.open(RuntimeEnvironment.getApplication(), Uri.parse("book/report?bookId=1001&chapterId=1001-4")))
        return AppTesting.nextStarted("report") as BookReportActivity
    }

    private fun reason(report: BookReportActivity, index: Int): TextView {
        val list = report.findViewById<RecyclerView>(R.id.list)!!
        // measure(0, 0) passes UNSPECIFIED for both sides. The 1080 by 1000 layout then binds the
        // reason rows so they can be clicked.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1000)
        return list.findViewHolderForAdapterPosition(index)!!.itemView as TextView
    }

    @Test
    fun pickedReasonsAndTextArePostedAsAReport() {
        val report = openReport()
        // The counter shows the feedback length over a 200 limit, "0/200" while empty.
        assertEquals("0/200", report.findViewById<TextView>(R.id.txt_count)!!.text.toString())
        reason(report, 1).performClick()
        reason(report, 3).performClick()
        assertTrue(reason(report, 1).isSelected)
        // The submit alpha is 1 with at least one reason picked; with none it is 0.5, as the
        // second test checks.
        assertEquals(1f, report.findViewById<TextView>(R.id.btn_submit)!!.alpha)
        report.findViewById<EditText>(R.id.txt_feedback)!!.setText("第五章重复了")
        // "第五章重复了" has 6 characters, so the counter reads "6/200".
        assertEquals("6/200", report.findViewById<TextView>(R.id.txt_count)!!.text.toString())

        report.findViewById<TextView>(R.id.btn_submit)!!.performClick()
        AppTesting.waitFor("sent") { report.isFinishing }
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        val sent = (AppTesting.server.data["bookReports"] as List<*>).last() as Map<*, *>
        // Reasons 1 and 3 are sent joined by a comma in list order, together with the route's ids
        // and the typed text.
        assertEquals(mapOf("bookId" to "1001", "chapterId" to "1001-4", "reason" to "章节缺失,错别字", "content" to "第五章重复了"), sent)
    }

    @Test
    fun noReasonPickedIsRefused() {
        val report = openReport()
        reason(report, 0).performClick()
        // A second click on the same reason unselects it, leaving no reason picked.
        reason(report, 0).performClick()
        assertEquals(0.5f, report.findViewById<TextView>(R.id.btn_submit)!!.alpha)
        val before = (AppTesting.server.data["bookReports"] as List<*>).size
        report.findViewById<TextView>(R.id.btn_submit)!!.performClick()
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast())
        // Sleeps, then idles the main looper so any delayed work runs before checking that the
        // page stayed open and the report count did not change.
        Thread.sleep(300)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertFalse(report.isFinishing)
        assertEquals(before, (AppTesting.server.data["bookReports"] as List<*>).size)
    }
}
