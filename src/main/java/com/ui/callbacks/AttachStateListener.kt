package com.ui.callbacks

import android.view.View
import com.milanix.novel.book.ui.reader.view.PageView
import com.pager.InsetsHelper

/** Once the page is attached, its header is kept clear of the status bar. */
class AttachStateListener(private val page: PageView, private val target: PageView) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        page.topRow.setPadding(0, InsetsHelper.topInset(target), 0, 0)
        v.removeOnAttachStateChangeListener(this)
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
