/*
 * Acts as the bind step for list holders: it sets a click listener built from the listener, holder
 * and model, then passes the model into the item view's data binding if one exists.
 */
package com.ui.callbacks

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.b.rv.itemtype.ItemHolder
import com.holder.HolderClickListener
import com.items.ItemClickListener

class ItemBinder(
    val listener: ItemClickListener
) : (ItemHolder, Any?) -> Unit {
    override fun invoke(holder: ItemHolder, model: Any?) {
        holder.itemView.setOnClickListener(
            HolderClickListener(
                listener,
                holder,
                model,
                1
            )
        )
        val itemView = holder.itemView
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(itemView)
        // Views inflated without data binding return null here, so they get only the click
        // listener.
        if (binding != null) {
            binding.setVariable(4, model)
            val context = holder.itemView.context
            binding.setLifecycleOwner(context as LifecycleOwner)
        }
    }
}
