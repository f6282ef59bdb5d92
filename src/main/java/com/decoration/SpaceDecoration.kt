package com.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing between rows: [horizontal] after each item, [vertical] below it. */
open class SpaceDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, horizontal, vertical)
    }
}

class SpaceItemDecoration(horizontal: Int, vertical: Int) : SpaceDecoration(horizontal, vertical)
