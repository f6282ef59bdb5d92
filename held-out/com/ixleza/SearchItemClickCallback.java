/*
 * A two-argument callback for taps on items in the search screen, taking a holder and an item,
 * with the type fixed at construction choosing how the item is handled. Type 0 treats the item as
 * a keyword string: it puts it in the search input, moves focus away, saves it to history and
 * starts a fresh search. Type 1 treats the item as a suggestion: it saves the suggestion's name,
 * reports its id with the current keyword, and opens that book. Any other type opens a plain book
 * by its id, and every branch returns Unit.
 */
package com.ixleza;

import android.text.Editable;

import com.milanix.novel.book.data.BookCommon;
import com.milanix.novel.book.data.SearchSuggest;
import com.milanix.novel.book.ui.discover.BookSearchActivity;
import com.base.rv.itemtype.ItemHolder;
import com.functions.Function2;
import com.internal.NullChecks;
import com.kotlin.Unit;
import com.reflect.KProperty;
import com.zenlavia.Logger;

public final class SearchItemClickCallback implements Function2 {
    public final int type;
    public final BookSearchActivity activity;

    public SearchItemClickCallback(BookSearchActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        BookSearchActivity bookSearchActivity = this.activity;
        int type = this.type;
        ItemHolder itemHolder = (ItemHolder) obj;
        // The type is fixed per instance, so each instance expects one item class; an item of
        // another class fails the cast.
        switch (type) {
            case 0: {
                String item = (String) obj2;
                KProperty[] delegates = BookSearchActivity.propertyDelegates;
                NullChecks.checkParameter("<unused var>", itemHolder);
                NullChecks.checkParameter("item", item);
                Editable text = bookSearchActivity.getBinding().searchInput.getText();
                if (text != null) {
                    // The whole range of the existing Editable is replaced in place, so input "ab"
                    // with item "abc" becomes "abc". The step is skipped when getText returns
                    // null.
                    text.replace(0, text.length(), item);
                }
                Logger.log("clearFocus");
                // Focus is cleared from the input and then requested by a separate view, so the
                // input does not keep focus once the search starts.
                bookSearchActivity.getBinding().searchInput.clearFocus();
                bookSearchActivity.getBinding().focusView.requestFocus();
                // The keyword is stored in history before the search starts.
                bookSearchActivity.saveHistory(item);
                bookSearchActivity.search(true);
                return unit;
            }
            case 1: {
                SearchSuggest searchSuggest = (SearchSuggest) obj2;
                KProperty[] delegates = BookSearchActivity.propertyDelegates;
                NullChecks.checkParameter("<unused var>", itemHolder);
                NullChecks.checkParameter("item", searchSuggest);
                // History receives the suggestion's display name, not its id.
                bookSearchActivity.saveHistory(searchSuggest.getName());
                String id = searchSuggest.getId();
                String keyword = bookSearchActivity.getKeyword();
                NullChecks.checkParameter("targetId", id);
                NullChecks.checkParameter("keywords", keyword);
                // Reporting is skipped when either the id or the current keyword is empty, but the
                // book is still opened below.
                if (id.length() != 0 && keyword.length() != 0) {
                    Logger.reportSearch(id, keyword, "novel");
                }
                bookSearchActivity.searchBook(searchSuggest.getId());
                return unit;
            }
            // Every type other than 0 and 1 lands here and expects a BookCommon.
            default: {
                BookCommon bookCommon = (BookCommon) obj2;
                KProperty[] delegates = BookSearchActivity.propertyDelegates;
                NullChecks.checkParameter("<unused var>", itemHolder);
                NullChecks.checkParameter("item", bookCommon);
                bookSearchActivity.searchBook(bookCommon.getId());
                return unit;
            }
        }
    }
}
