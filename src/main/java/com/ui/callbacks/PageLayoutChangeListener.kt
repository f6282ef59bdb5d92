package com.ui.callbacks

import android.view.View
import com.milanix.novel.book.ui.reader.view.PageView

/** When the page's text area changes size, the reader lays the chapter out again for it. */
class PageLayoutChangeListener(private val page: PageView, private val content: View) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        PageView.updateReaderSize(page, content)
    }
}
