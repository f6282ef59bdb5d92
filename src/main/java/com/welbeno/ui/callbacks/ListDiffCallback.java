/*
 * Tells DiffUtil how two lists differ by comparing entries with Objects.equals, so two nulls
 * match. The constructor takes the new list first, while each method indexes oldItems by
 * oldPosition and newItems by newPosition.
 */
package com.welbeno.ui.callbacks;

import java.util.ArrayList;

public final class ListDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

    public final ArrayList newItems;
    public final ArrayList oldItems;

    public ListDiffCallback(ArrayList newItems, ArrayList oldItems) {
        this.newItems = newItems;
        this.oldItems = oldItems;
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Item identity and contents use the same test, so an edited item does not match its old
        // entry and is reported as a removal plus an insertion, not a change.
        return java.util.Objects.equals(this.newItems.get(newPosition), this.oldItems.get(oldPosition));
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        return java.util.Objects.equals(this.newItems.get(newPosition), this.oldItems.get(oldPosition));
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }
}
