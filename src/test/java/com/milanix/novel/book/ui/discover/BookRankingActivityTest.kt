package com.milanix.novel.book.ui.discover

import android.net.Uri
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.fendarel.Router
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCommon
import com.milanix.novel.testing.AppTesting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class BookRankingActivityTest {
    @Test
    fun ranksByTypeStatusAndLengthPaged() {
        AppTesting.server
        Router.open(RuntimeEnvironment.getApplication(), Uri.parse("book/ranking"))
        val screen = AppTesting.nextStarted("book/ranking") as BookRankingActivity
        fun books() = screen.pagingAdapter.getData().map { it as BookCommon }

        AppTesting.waitFor("first page") { books().size == 15 }
        // The hot ranking's first: the sample book with the highest hot rank.
        assertEquals("1001", books()[0].id)
        screen.findViewById<RecyclerView>(R.id.recycler)!!.scrollToPosition(14)
        AppTesting.waitFor("second page") { books().size == 20 }
        // The last page (next "") leaves the page counter where it was.
        assertEquals(2, screen.page)

        screen.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.select()
        // The list still shows its end, so the new ranking loads both its pages.
        AppTesting.waitFor("new ranking") { books().size == 20 && books()[0].id == "1020" }

        screen.findViewById<RadioButton>(R.id.status_over)!!.isChecked = true
        AppTesting.waitFor("finished books") { books().size == 7 }
        screen.findViewById<RadioButton>(R.id.length_long)!!.isChecked = true
        AppTesting.waitFor("long finished books") { books().size == 3 }
        assertTrue(books().all { it.isOver && it.chapterCount >= 40 })
    }
}
