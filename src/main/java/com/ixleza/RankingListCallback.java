/*
 * Handles the result of loading a page of the ranking list, with type 0 for a loaded BookList and
 * any other type for a failure. On success, a refresh resets the shared failure counter and marks
 * the refresh state successful; then the page number is advanced when more pages exist and the
 * items go to the paging adapter. On failure, a refresh increments the counter, marks the refresh
 * failed and shows an error with a RankingCallback retry. A failed later page instead marks the
 * adapter load failed and shows an error without retry. RetryStats.failures is static, so its
 * count is shared across instances.
 */
package com.ixleza;

import com.milanix.novel.book.data.BookList;
import com.milanix.novel.book.ui.discover.BookRankingActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.logging.LogUtils;
import com.multitype.MultiTypeAdapter;
import kotlin.reflect.KProperty;
import com.state.RefreshState;
import com.stats.RetryStats;

public final class RankingListCallback implements Function1 {
    public final int type;
    public final boolean refresh;
    public final BookRankingActivity activity;

    public RankingListCallback(boolean refresh, BookRankingActivity activity, int type) {
        this.type = type;
        this.refresh = refresh;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        boolean refresh = this.refresh;
        BookRankingActivity bookRankingActivity = this.activity;
        switch (this.type) {
            case 0: {
                BookList bookList = (BookList) obj;
                KProperty[] delegates = BookRankingActivity.propertyDelegates;
                Intrinsics.checkNotNullParameter(bookList, "it");
                if (refresh) {
                    // The counter is logged before it is reset to zero.
                    LogUtils.logValue(RetryStats.failures, "xxx ");
                    RetryStats.failures = 0;
                    ((RefreshState) bookRankingActivity.refreshState.getValue()).onSuccess();
                }
                // page is incremented only when a next token exists. With page 2 and a non-empty
                // next, page becomes 3 and "3" becomes the next key; an empty next gives an empty
                // key and leaves page unchanged.
                String nextPage = bookList.getNext().length() > 0 ? String.valueOf(++bookRankingActivity.page) : "";
                MultiTypeAdapter pagingAdapter = bookRankingActivity.pagingAdapter;
                pagingAdapter.setNext(nextPage);
                pagingAdapter.appendItems(bookList.getItems(), bookList.getNext().length() > 0, refresh);
                // Loading is enabled again after each successful page.
                pagingAdapter.setLoadEnabled(true);
                return unit;
            }
            default: {
                Throwable throwable = (Throwable) obj;
                KProperty[] delegates = BookRankingActivity.propertyDelegates;
                LogUtils.checkAndLog(throwable, "it", "catch book ", throwable);
                if (refresh) {
                    LogUtils.logValue(RetryStats.failures, "xxx ");
                    // The counter is logged, then incremented, on each failed refresh.
                    RetryStats.failures++;
                    ((RefreshState) bookRankingActivity.refreshState.getValue()).onFailure();
                    bookRankingActivity.showError(new RankingCallback(bookRankingActivity, 1));
                } else {
                    // Only non-refresh failures change the adapter's load state.
                    bookRankingActivity.pagingAdapter.onLoadFailed();
                    bookRankingActivity.showError(null);
                }
                return unit;
            }
        }
    }
}
