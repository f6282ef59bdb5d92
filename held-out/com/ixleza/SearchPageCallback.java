/*
 * Handles the outcome of a request for a page of search results. The constructor used sets the
 * type: argument order (activity, refresh) gives type 0, the success path, and (refresh, activity)
 * gives type 1, the failure path. On success, the next-page token and items go to the book
 * adapter, and on a refresh the screen state is set and history is shown if nothing was found. On
 * failure, the adapter load is marked failed and an error with a retry action is shown.
 */
package com.ixleza;

import com.milanix.novel.book.ui.discover.BookSearchActivity;
import com.common.data.XuSimplePage;
import com.functions.Function1;
import com.internal.NullChecks;
import com.kotlin.Unit;
import com.paging.PagingAdapter;
import com.reflect.KProperty;

public final class SearchPageCallback implements Function1 {
    public final int type;
    public final BookSearchActivity activity;
    public final boolean refresh;

    /**
     * Argument order alone selects the type, and this order gives the success handler.
     */
    public SearchPageCallback(BookSearchActivity activity, boolean refresh) {
        this.type = 0;
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BookSearchActivity bookSearchActivity = this.activity;
        boolean refresh = this.refresh;
        switch (this.type) {
            case 0: {
                XuSimplePage xuSimplePage = (XuSimplePage) obj;
                KProperty[] delegates = BookSearchActivity.propertyDelegates;
                NullChecks.checkParameter("it", xuSimplePage);
                // A page that does not report success is ignored, with no state change and the
                // adapter's load flag left as it was.
                if (xuSimplePage.isSuccess()) {
                    bookSearchActivity.bookAdapter.setLoadEnabled(true);
                    String next = xuSimplePage.getData().getNext();
                    PagingAdapter pagingAdapter = bookSearchActivity.bookAdapter;
                    pagingAdapter.setNext(next);
                    // The second argument is false when the next token is empty, as on the last
                    // page, and true otherwise.
                    pagingAdapter.appendItems(xuSimplePage.getData().getItems(), xuSimplePage.getData().getNext().length() > 0, refresh);
                    if (refresh) {
                        // State 3 is set for an empty first page and 2 otherwise; later pages
                        // never change the state.
                        bookSearchActivity.getBinding().setState(xuSimplePage.getData().getItems().isEmpty() ? 3 : 2);
                        if (xuSimplePage.getData().getItems().isEmpty()) {
                            bookSearchActivity.showHistory();
                        }
                    }
                }
                return unit;
            }
            default: {
                Throwable throwable = (Throwable) obj;
                KProperty[] delegates = BookSearchActivity.propertyDelegates;
                NullChecks.checkParameter("it", throwable);
                // Only a failed refresh switches the screen to state 4, so a failed later page
                // leaves the shown results in place.
                if (refresh) {
                    bookSearchActivity.getBinding().setState(4);
                }
                bookSearchActivity.bookAdapter.onLoadFailed();
                // The retry action is a SearchResultCallback of type 6, which runs search(true).
                bookSearchActivity.showError(new SearchResultCallback(bookSearchActivity, 6));
                return unit;
            }
        }
    }

    /**
     * The reversed argument order selects type 1, the failure handler.
     */
    public SearchPageCallback(boolean refresh, BookSearchActivity activity) {
        this.type = 1;
        this.refresh = refresh;
        this.activity = activity;
    }
}
