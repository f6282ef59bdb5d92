package com.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space between rows: [horizontal] px on the right of each item, [vertical] px below it. */
open class SpaceItemDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, horizontal, vertical)
    }
}

class SpacingItemDecoration(horizontal: Int, vertical: Int) : SpaceItemDecoration(horizontal, vertical)
