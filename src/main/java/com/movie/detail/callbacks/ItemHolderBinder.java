/*
 * Binds one list item to its row. It attaches a click listener carrying the holder and item when
 * onClick is set, then sets the item into the row's data binding under the given variable id.
 */
package com.movie.detail.callbacks;

import com.b.rv.itemtype.ItemHolder;

import org.jetbrains.annotations.NotNull;

public final class ItemHolderBinder extends kotlin.jvm.internal.Lambda<Object> implements com.Ta.c {
    final com.Ta.c $onClick;
    final int $itemId;

    public ItemHolderBinder(com.Ta.c onClick, int itemId) {
        super(2);
        this.$onClick = onClick;
        this.$itemId = itemId;
    }

    /**
     * The untyped entry point casts holder to ItemHolder, so any other holder type throws
     * ClassCastException.
     */
    @Override // com.Ta.c
    public Object invoke(Object holder, Object item) {
        invoke((ItemHolder) holder, item);
        return com.Ea.H.a;
    }

    public final void invoke(@NotNull ItemHolder itemHolder, Object item) {
        com.Ua.k.e("holder", itemHolder);
        com.Ta.c onClick = this.$onClick;
        // With a null onClick no listener is set, so a reused row keeps any listener it already
        // had.
        if (onClick != null) {
            itemHolder.itemView.setOnClickListener(new ItemClickListener(onClick, itemHolder, item, 6));
        }
        androidx.databinding.ViewDataBinding binding = androidx.databinding.DataBindingUtil.getBinding(itemHolder.itemView);
        // Rows whose view has no data binding are left without the item.
        if (binding == null) {
            return;
        }
        binding.setVariable(this.$itemId, item);
    }
}
