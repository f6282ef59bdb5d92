/*
 * Checks the comic tab against one comic row written to ComicDb before the app starts through the
 * splash screen. The first test expects the home blocks, two categories, and a continue card whose
 * button starts the reader on that comic. The second mounts the registered shelf and history pages
 * in a bare FragmentActivity and expects each list to hold one row. After each test, close() shuts
 * the database singleton and nulls it, so the next test opens a new instance.
 */
package com.milanix.novel.comic

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvalix.lib.comic.db.ComicDb
import com.belvalix.lib.comic.db.model.BookModel
import com.milanix.novel.comic.R
import com.milanix.novel.comic.ui.read.ComicReadActivity
import com.milanix.novel.main.ui.MainActivity
import com.milanix.novel.testing.AppTesting
import com.pages.PageRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class ComicTabTest {
    @After
    fun close() {
        ComicDb.instance?.close()
        ComicDb.instance = null
    }

    /**
     * Runs through ComicTesting.io, which joins its worker thread and rethrows any failure, so the
     * row is saved before the app reads it. readChapterId is derived from the id: c2 gives c2-2.
     */
    private fun lastRead(id: String, chapter: String) = ComicTesting.io {
        ComicDb.get(RuntimeEnvironment.getApplication()).comicDao().save(BookModel().apply {
            this.id = id; title = "山城食堂"; readChapterId = "$id-2"; readChapterTitle = chapter; readLastAt = 1000; isFavor = true
        })
    }

    @Test
    fun comicTabShowsTheHomeBlocksAndContinuesTheLastComicRead() {
        lastRead("c2", "第2话 常客")
        val main = ComicTesting.startApp() as MainActivity
        main.showTab("comic")
        val home = main.findViewById<RecyclerView>(R.id.rv_home)!!
        AppTesting.waitFor("home blocks") { (home.adapter?.itemCount ?: 0) > 0 }
        // Two blocks: their titles and five comics.
        assertEquals(7, home.adapter!!.itemCount)
        assertEquals(2, main.findViewById<RecyclerView>(R.id.rv_categories)!!.adapter!!.itemCount)

        val card = main.findViewById<View>(R.id.lyt_continue)!!
        AppTesting.waitFor("continue card") { card.visibility == View.VISIBLE }
        assertEquals("第2话 常客", main.findViewById<TextView>(R.id.txt_continue_chapter)!!.text.toString())
        // The reader must be the very next activity started, and it must carry the saved comic's
        // id.
        card.findViewById<View>(R.id.continue_button)!!.performClick()
        val reader = AppTesting.nextStarted("reader") as ComicReadActivity
        assertEquals("c2", reader.comicId())
    }

    @Test
    fun shelfAndHistoryPagesListTheComicsKeptOnTheDevice() {
        lastRead("c2", "第2话 常客")
        ComicTesting.startApp()
        for (name in listOf("shelf_comic", "history_comic")) {
            // Each page is added to android.R.id.content of a fresh activity with commitNow, so
            // its view exists before the list is looked up.
            val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, PageRegistry.pages.getValue(name), null).commitNow()
            val list = host.findViewById<RecyclerView>(R.id.list)!!
            // Both pages must list exactly the one comic saved by lastRead.
            AppTesting.waitFor(name) { list.adapter?.itemCount == 1 }
        }
    }
}
