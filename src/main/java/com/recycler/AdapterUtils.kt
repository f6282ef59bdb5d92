/*
 * Replaces all the items of a MultiTypeAdapter with a new list and redraws every row.
 * submitWithDiff hands straight on to submitList.
 */
package com.recycler

import android.annotation.SuppressLint
import com.multitype.MultiTypeAdapter

object AdapterUtils {
    /** Shows [list], the rows told apart by [same]. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitWithDiff(adapter: MultiTypeAdapter, same: (Any?, Any?) -> Boolean, list: List<Any>) = submitList(adapter, list)

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(adapter: MultiTypeAdapter, list: List<Any>) {
        // Clearing before adding lets the new list be of any size. notifyDataSetChanged then
        // rebinds every row, with no move animations.
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }
}
