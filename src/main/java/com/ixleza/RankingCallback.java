/*
 * A Kotlin one-argument callback written in Java; the argument is ignored and only the type
 * decides whether the held activity reloads.
 */
package com.ixleza;

import com.milanix.novel.book.ui.discover.BookRankingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The ranking page's retry: type 1 reloads the ranking from its first page. */
public final class RankingCallback implements Function1<Object, Unit> {
    public final BookRankingActivity activity;
    public final int type;

    public RankingCallback(BookRankingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public Unit invoke(Object view) {
        if (type == 1) {
            activity.loadData(true);
        }
        // Function1 must return a value, so the Kotlin Unit singleton is returned.
        return Unit.INSTANCE;
    }
}
