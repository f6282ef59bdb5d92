/*
 * Spreads a column gap evenly across a grid's cells so every column gets the same total side
 * inset, and adds the row gap above every row but the first.
 */
package com.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Space between the cells of a grid: [horizontal] px between columns, [vertical] px between rows. */
class GridSpacingDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any layout manager that is not a grid counts as a single column.
        val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        val column = position % spans
        // E.g. 3 spans and 30 px: columns get left/right 0/20, 10/10, 20/0, so each inner gap is
        // 30 and the outer edges stay 0.
        outRect.left = column * horizontal / spans
        outRect.right = horizontal - (column + 1) * horizontal / spans
        // Positions below the span count form the first row.
        outRect.top = if (position >= spans) vertical else 0
    }
}
