package com.ui.callbacks

import android.text.Layout
import android.view.View
import com.milanix.novel.book.ui.reader.data.ReadingPage
import com.zalratec.ReaderViewModel

/**
 * One of the scroll body's stacked pages: the page [offset] pages from the reader's cursor, as a text
 * layout (text pages) or an advert view from [pool] (advert pages), followed by a gap.
 */
class PageSlot(
    private val offset: Int,
    private val reader: ReaderViewModel,
    private val pool: AdvertViewPool,
    private val spacer: ScrollSettings,
) {
    var page: ReadingPage? = null
        private set
    var layout: Layout? = null
        private set
    var contentView: View? = null
        private set

    /** Takes the page now at this slot's offset. */
    fun refresh() {
        val next = reader.pageCursor.getPage(offset)
        page = next
        layout = null
        contentView = null
        when (next?.type) {
            1 -> layout = reader.layoutFactory.createLayout(next.content)
            10 -> contentView = pool.get(next.id) as View
        }
    }

    fun getHeight(): Int = layout?.let { it.height + spacer.gap }
        ?: contentView?.let { it.measuredHeight + spacer.gap }
        ?: 0
}
