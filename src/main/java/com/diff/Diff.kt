package com.diff

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** A computed list difference, applied to an adapter with [dispatchTo]. */
class DiffResult(private val result: DiffUtil.DiffResult) {
    fun dispatchTo(adapter: RecyclerView.Adapter<*>) = result.dispatchUpdatesTo(adapter)
}

fun calculateDiff(callback: DiffUtil.Callback): DiffResult = DiffResult(DiffUtil.calculateDiff(callback))
