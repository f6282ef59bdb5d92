package com.milanix.novel.comic

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ComicEndAdapter
import com.belvalix.lib.comic.db.ComicDb
import com.belvalix.lib.comic.db.model.BookModel
import com.milanix.novel.comic.R
import com.milanix.novel.comic.ui.read.ComicEndActivity
import com.milanix.novel.comic.ui.read.ComicReadActivity
import com.milanix.novel.testing.AppTesting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class ComicEndTest {
    @After
    fun close() {
        ComicDb.instance?.close()
        ComicDb.instance = null
    }

    @Test
    fun nextPastTheLastChapterOpensTheEndPageWithRecommendationsAndCategories() {
        val reader = ComicTesting.open("comic/read?comicId=c3") as ComicReadActivity
        val title = reader.findViewById<android.widget.TextView>(com.comicreader.app.R.id.txt_chapter)!!
        AppTesting.waitFor("chapter") { title.text.isNotEmpty() }
        // c1 is on the shelf: the end page marks it (its shelf ids come from LazyFactory kind 16)
        ComicTesting.io { ComicDb.get(reader).comicDao().save(BookModel().apply { id = "c1"; isFavor = true }) }
        reader.findViewById<View>(com.comicreader.app.R.id.btn_next)!!.performClick()

        val end = AppTesting.nextStarted("end page") as ComicEndActivity
        assertEquals("c3", end.intent.getStringExtra("comicId"))
        val list = end.findViewById<RecyclerView>(R.id.recycler_view)!!
        // A title and the four other comics, a title and the two categories.
        AppTesting.waitFor("recommendations and categories") { list.adapter!!.itemCount == 8 }
        AppTesting.waitFor("the shelf mark") { "c1" in (list.adapter as ComicEndAdapter).favorIds }
        // the rows show on screen: the title over the recommendations, the comics (c1 with its shelf mark), the categories
        end.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        assertEquals(8, list.childCount)
        assertEquals(end.getString(R.string.comic_end_recommend), (list.getChildAt(0) as TextView).text.toString())
        assertTrue((0 until 8).any { list.getChildAt(it).findViewById<TextView>(R.id.txt_desc)?.text?.endsWith(end.getString(R.string.comic_end_in_shelf)) == true })

        // the toolbar's back arrow closes the end page
        val toolbar = end.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is android.widget.ImageButton }.performClick()
        assertTrue(end.isFinishing)
    }
}
