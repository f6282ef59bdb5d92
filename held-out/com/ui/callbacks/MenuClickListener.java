/*
 * Click listener for the reader menu's buttons, with the integer given at construction deciding
 * which MenuView action a click performs. One listener class serves four buttons, each created
 * with its own code.
 */
package com.ui.callbacks;

import android.view.View;

import com.milanix.novel.book.ui.reader.view.MenuView;

public final class MenuClickListener implements View.OnClickListener {

    public final int $switch_field;

    public final MenuView menuView;

    public MenuClickListener(MenuView menuView, int i) {
        this.$switch_field = i;
        this.menuView = menuView;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 goes back through the menu's host activity without using the clicked view. Codes
        // 1 and 2 open the catalog and the settings. Any other value, not only 3, opens the theme
        // handler.
        switch ($switch_field) {
            case 0:
                this.menuView.activity.onBackPressed();
                break;
            case 1:
                MenuView.onCatalogClick(this.menuView, view);
                break;
            case 2:
                MenuView.onSettingsClick(this.menuView, view);
                break;
            default:
                MenuView.onThemeClick(this.menuView, view);
                break;
        }
    }
}
