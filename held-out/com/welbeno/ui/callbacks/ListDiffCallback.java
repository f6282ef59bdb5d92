package com.welbeno.ui.callbacks;

import java.util.ArrayList;

/**
 * Diffs two lists by element equality. Positions arrive old first, new second, while the lists are
 * indexed new and old respectively.
 */
public final class ListDiffCallback extends com.g2.o {

    public final ArrayList newItems;
    public final ArrayList oldItems;

    public ListDiffCallback(ArrayList newItems, ArrayList oldItems) {
        com.Ua.k.e("newItems", newItems);
        com.Ua.k.e("oldItems", oldItems);
        this.newItems = newItems;
        this.oldItems = oldItems;
    }

    @Override
    public final boolean a(int oldPosition, int newPosition) {
        return com.Ua.k.a(this.newItems.get(newPosition), this.oldItems.get(oldPosition));
    }

    @Override
    public final boolean b(int oldPosition, int newPosition) {
        return com.Ua.k.a(this.newItems.get(newPosition), this.oldItems.get(oldPosition));
    }

    @Override
    public final int g() {
        return this.newItems.size();
    }

    @Override
    public final int h() {
        return this.oldItems.size();
    }
}
