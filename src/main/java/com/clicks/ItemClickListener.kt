package com.clicks

import android.view.View
import com.b.rv.itemtype.ItemHolder

/** A tap on a list row: [onClick] gets the row and its item ([kind] names the row's list). */
class ItemClickListener<T>(
    private val onClick: (ItemHolder, T) -> Unit,
    private val holder: ItemHolder,
    private val item: Any?,
    @Suppress("unused") private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        @Suppress("UNCHECKED_CAST")
        onClick(holder, item as T)
    }
}
