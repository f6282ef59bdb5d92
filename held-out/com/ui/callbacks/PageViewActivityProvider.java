/*
 * Resolves the activity that hosts a PageView from the view's context and returns either its b()
 * or its k() value, depending on the integer stored at construction. The lookup repeats on every
 * invoke, so nothing about the activity is held between calls.
 */
package com.ui.callbacks;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.milanix.novel.book.ui.reader.view.PageView;
import com.context.ContextUnwrapper;

public final class PageViewActivityProvider implements com.Ta.a {

    /**
     * Chooses the result in invoke: 0 picks b(), anything else picks k().
     */
    public final int $switch_field;

    public final PageView pageView;

    public PageViewActivityProvider(PageView pageView, int i) {
        this.$switch_field = i;
        this.pageView = pageView;
    }

    @Override
    public final Object invoke() {
        // Both branches fetch the context and activity the same way and differ only in the final
        // call on the activity.
        switch ($switch_field) {
            case 0: {
                Context context = pageView.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                return activity.b();
            }
            default: {
                Context context = pageView.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                return activity.k();
            }
        }
    }
}
