/*
 * Opens the article home route and checks its behaviour on screen. The list must load all 23
 * articles across its pages. The toolbar title starts transparent and becomes opaque when
 * scrolled. The back-to-top button shows after scrolling and hides when used. Tapping the first
 * article must open a detail screen that shows its body.
 */
package com.milanix.novel.video.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.testing.AppTesting
import com.milanix.novel.video.R
import com.milanix.novel.video.data.ArticleCommon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ArticleListTest {
    @Test
    fun articleHomePagesThroughArticlesFadesTitleAndOpensDetail() {
        val screen = openRoute("article/home")
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        val title = screen.findViewById<Toolbar>(R.id.toolbar)!!.findViewById<TextView>(R.id.tv_title)!!
        assertEquals("每日吃瓜", title.text.toString())
        // The list sits in a scroll view, so every page loads as its end comes into view: 23 articles in 3 pages.
        waitFrames("all pages") { list.shown.size == 23 }
        assertEquals("今日热点：城市新地标开放", (list.shown[0] as ArticleCommon).title)

        val scroll = screen.findViewById<NestedScrollView>(R.id.scroll_view)!!
        val top = screen.findViewById<View>(R.id.btn_top)!!
        // At the top of the page the title is fully transparent.
        assertEquals(0f, title.alpha)
        scroll.scrollTo(0, 10_000)
        // Idling the main looper delivers the pending scroll callbacks that set the title alpha
        // and show the top button.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1f, title.alpha)
        assertEquals(View.VISIBLE, top.visibility)
        // Clicking the top button must also hide it again.
        top.performClick()
        assertEquals(View.GONE, top.visibility)

        // Every row is laid out inside the scroll view, so the layout manager can return the view
        // for position 0.
        list.layoutManager!!.findViewByPosition(0)!!.performClick()
        val detail = AppTesting.nextStarted("article/detail")
        val body = detail.findViewById<TextView>(R.id.tv_content)!!
        AppTesting.waitFor("article body") { body.text.isNotEmpty() }
        // The body is trimmed before comparing, so surrounding whitespace in the text view does
        // not matter.
        assertEquals("今日热点：城市新地标开放。这里是文章正文。", body.text.toString().trim())
    }
}
