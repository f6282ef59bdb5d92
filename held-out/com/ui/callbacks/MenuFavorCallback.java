/*
 * Callback tied to one BookItem binding and its MenuView. Code 0 passes favourite-button clicks to
 * MenuView. Any other code reacts to a Boolean result: true shows the added-to-library toast and
 * hides the favourite button. Both paths return the same shared object.
 */
package com.ui.callbacks;

import android.view.View;

import com.milanix.novel.book.R$string;
import com.milanix.novel.book.ui.reader.view.MenuView;
import com.databinding.BookItem;
import com.toast.ToastHelper;

public final class MenuFavorCallback implements com.Ta.b {

    public final int $switch_field;

    public final MenuView menuView;

    public final BookItem item;

    public MenuFavorCallback(int i, BookItem bookItem, MenuView menuView) {
        this.$switch_field = i;
        this.menuView = menuView;
        this.item = bookItem;
    }

    @Override
    public final Object invoke(Object obj) {
        com.Ea.H unit = com.Ea.H.a;
        BookItem bookItem = this.item;
        MenuView menuView = this.menuView;
        switch ($switch_field) {
            case 0:
                MenuView.onFavorClick(menuView, bookItem, (View) obj);
                return unit;
            default:
                // Unboxing throws NullPointerException on a null argument. A false value skips the
                // toast and leaves the button unchanged.
                boolean added = ((Boolean) obj).booleanValue();
                int i = MenuView.$stable;
                if (added) {
                    ToastHelper.showToast(menuView, R$string.book_toast_add_library);
                    View view = bookItem.btnFavor;
                    com.Ua.k.d("btnFavor", view);
                    // 8 is View.GONE, so the button disappears and frees its layout space rather
                    // than just turning invisible.
                    view.setVisibility(8);
                    break;
                }
                break;
        }
        return unit;
    }
}
