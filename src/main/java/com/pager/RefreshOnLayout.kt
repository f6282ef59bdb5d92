package com.pager

import android.view.View
import com.milanix.novel.book.ui.reader.view.TurnReadView

/** Shows the reader's current page on the turn view once it has been laid out, then stops listening. */
class RefreshOnLayout(private val readView: TurnReadView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        readView.pageTurner.refresh()
    }
}
