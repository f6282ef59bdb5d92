/*
 * Lazy supplier that creates one of ScrollBodyView's slots through its static factory methods. The
 * integer given at construction decides which slot a given accessor produces.
 */
package com.ui.callbacks;

import com.milanix.novel.book.ui.reader.view.ScrollBodyView;

public final class ScrollBodyAccessor implements com.Ta.a {

    public final int $switch_field;

    public final ScrollBodyView scrollBodyView;

    public ScrollBodyAccessor(ScrollBodyView scrollBodyView, int i) {
        this.$switch_field = i;
        this.scrollBodyView = scrollBodyView;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 3 map in order to createSlotMinus1, createSlot0, createSlot1 and createSlot2,
        // so the slot suffix is the code minus one. Code 4 and any other value give createSlot3.
        switch ($switch_field) {
            case 0:
                return ScrollBodyView.createSlotMinus1(scrollBodyView);
            case 1:
                return ScrollBodyView.createSlot0(scrollBodyView);
            case 2:
                return ScrollBodyView.createSlot1(scrollBodyView);
            case 3:
                return ScrollBodyView.createSlot2(scrollBodyView);
            default:
                return ScrollBodyView.createSlot3(scrollBodyView);
        }
    }
}
