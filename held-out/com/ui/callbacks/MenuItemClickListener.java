/*
 * Click listener for the chapter buttons of a BookItem binding. The integer given at construction
 * decides whether a click moves back or forward a chapter through MenuView's static handlers.
 */
package com.ui.callbacks;

import android.view.View;

import com.milanix.novel.book.ui.reader.view.MenuView;
import com.databinding.BookItem;

public final class MenuItemClickListener implements View.OnClickListener {

    public final int $switch_field;

    public final BookItem item;

    public final MenuView menuView;

    public MenuItemClickListener(int i, BookItem bookItem, MenuView menuView) {
        this.$switch_field = i;
        this.item = bookItem;
        this.menuView = menuView;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 goes to the previous chapter; any other value goes to the next. Neither handler
        // receives the clicked view, only the binding item and the menu.
        switch ($switch_field) {
            case 0:
                MenuView.onPrevChapterClick(this.item, this.menuView);
                break;
            default:
                MenuView.onNextChapterClick(this.item, this.menuView);
                break;
        }
    }
}
