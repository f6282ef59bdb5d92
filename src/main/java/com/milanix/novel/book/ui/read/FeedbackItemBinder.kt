/*
 * Binds one list item by attaching the optional click handler, then setting the item on the item's
 * binding as itemId.
 */
package com.milanix.novel.book.ui.read

import com.binder.BindingLookup
import com.base.rv.itemtype.ItemHolder

class FeedbackItemBinder(private val onClick: ((ItemHolder, Any?) -> Unit)?, private val itemId: Int) : (ItemHolder, Any?) -> Unit {
    override fun invoke(holder: ItemHolder, item: Any?) {
        if (onClick != null) holder.itemView.setOnClickListener { onClick.invoke(holder, item) }
        // When no binding is found for the view, the variable is not set.
        BindingLookup.find(holder.itemView)?.bindVariable(itemId, item)
    }
}
