/*
 * Supplies a value taken from the activity that hosts a ContinueReadingView. The mode given at
 * construction picks which of two calls is made on that activity. The view's context is unwrapped
 * to its ComponentActivity on each invoke, so the result comes from whatever activity the view
 * belongs to at call time.
 */
package com.zenvaren;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.Ta.a;
import com.Ua.k;
import com.activityutil.ContextUnwrapper;
import com.milanix.novel.book.ui.home.ContinueReadingView;

public final class ContinueReadingSupplier implements a {
    public final int mode;
    public final ContinueReadingView view;

    public ContinueReadingSupplier(ContinueReadingView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Only mode 0 takes the first branch; every other mode value falls through to default, not
        // just 1.
        switch (mode) {
            case 0:
                Context context = view.getContext();
                k.d("getContext(...)", context);
                ComponentActivity unwrapActivity = ContextUnwrapper.unwrapActivity(context);
                k.b(unwrapActivity);
                return unwrapActivity.b();
            default:
                Context context2 = view.getContext();
                k.d("getContext(...)", context2);
                ComponentActivity unwrapActivity2 = ContextUnwrapper.unwrapActivity(context2);
                k.b(unwrapActivity2);
                return unwrapActivity2.k();
        }
    }
}
