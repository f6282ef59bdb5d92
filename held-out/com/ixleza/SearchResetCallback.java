/*
 * A no-argument action on the search activity, with the type fixed at construction. Type 0 runs
 * search(false), while any other type only clears the activity's searching flag.
 */
package com.ixleza;

import com.milanix.novel.book.ui.discover.BookSearchActivity;
import com.functions.ProviderFunction;
import com.kotlin.Unit;
import com.reflect.KProperty;

public final class SearchResetCallback implements ProviderFunction {
    public final int type;
    public final BookSearchActivity activity;

    public SearchResetCallback(BookSearchActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        BookSearchActivity bookSearchActivity = this.activity;
        switch (this.type) {
            case 0: {
                KProperty[] delegates = BookSearchActivity.propertyDelegates;
                // This is the non-refresh call, unlike the search(true) used after item taps and
                // retries.
                bookSearchActivity.search(false);
                return unit;
            }
            default:
                // Only the flag is reset; nothing on screen changes.
                bookSearchActivity.searching = false;
                return unit;
        }
    }
}
