/*
 * Drives the video list screens through their routes and checks what the two RecyclerViews show.
 * The block route first shows 10 items and grows to 25 as the list is scrolled to its last item. A
 * category tab click then moves the selection and reloads the list. The category route shows a
 * sort subtitle and loads either by category or by tag. Each step waits with waitFrames until the
 * expected count appears, so the assertions only read lists whose loads have finished.
 */
package com.milanix.novel.video.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.video.R
import com.milanix.novel.video.data.VideoCommon
import com.milanix.novel.video.data.VideoTabItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class VideoListTest {
    @Test
    fun blockListPagesThroughVideosAndSwitchesCategory() {
        val screen = openRoute("video/list/block?blockId=10001&title=短视频")
        val tabs = screen.findViewById<RecyclerView>(R.id.rv_list1)!!
        val list = screen.findViewById<RecyclerView>(R.id.rv_list2)!!
        waitFrames("first page") { list.shown.size == 10 }
        assertEquals(listOf("全部", "风景", "生活", "美食"), tabs.shown.map { (it as VideoTabItem).name })
        assertEquals(listOf(true, false, false, false), tabs.shown.map { (it as VideoTabItem).selected })

        // Reaching the end of the list loads the next pages: 25 videos in all.
        while (list.shown.size < 25) {
            val size = list.shown.size
            // Scrolling to the last shown item is what asks for the next page. If a page never
            // arrives, waitFrames throws after 10 seconds rather than leaving this loop spinning.
            list.scrollToPosition(size - 1)
            waitFrames("next page") { list.shown.size > size }
        }
        assertEquals("海底世界", (list.shown.last() as VideoCommon).title)

        // A category tab selects itself and reloads the list with that category's videos.
        waitFrames("tabs shown") { tabs.childCount == 4 }
        // getChildAt reads attached views, not adapter items, which is why the test waits for 4
        // laid-out children first. Index 1 is the second tab, 风景.
        tabs.getChildAt(1).performClick()
        waitFrames("category 1") { list.shown.size == 9 }
        // Only the clicked tab stays selected, so the selection moved to it rather than being
        // added alongside the first tab.
        assertEquals(listOf(false, true, false, false), tabs.shown.map { (it as VideoTabItem).selected })
        assertEquals("城市夜景延时", (list.shown.first() as VideoCommon).title)
    }

    @Test
    fun categoryListShowsSortAndLoadsCategoryOrTag() {
        val byCategory = openRoute("video/list/category?categoryId=2&sort=1")
        val list = byCategory.findViewById<RecyclerView>(R.id.rv_list2)!!
        waitFrames("category 2") { list.shown.size == 8 }
        assertEquals("最热", byCategory.findViewById<TextView>(R.id.tv_subtitle)!!.text.toString())
        assertEquals("海边日落", (list.shown.first() as VideoCommon).title)

        // The tag route gives no sort, and its subtitle joins the title and 最新 with a dot.
        val byTag = openRoute("video/list/category?tagId=2&title=标签")
        val tagged = byTag.findViewById<RecyclerView>(R.id.rv_list2)!!
        waitFrames("tag 2") { tagged.shown.size == 10 }
        assertEquals("标签.最新", byTag.findViewById<TextView>(R.id.tv_subtitle)!!.text.toString())
    }
}
