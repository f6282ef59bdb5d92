/*
 * Looks up the activity that hosts a CatalogView and returns one of two values from it, picked by
 * an integer fixed at construction. Each call to invoke reads the view's context again, so the
 * result follows whichever activity the view belongs to at that moment.
 */
package com.ui.callbacks;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.milanix.novel.book.ui.reader.view.CatalogView;
import com.context.ContextUnwrapper;

public final class ActivityProvider implements com.Ta.a {

    /**
     * Branch selector for invoke, set once in the constructor and never changed.
     */
    public final int $switch_field;

    public final CatalogView view;

    public ActivityProvider(CatalogView catalogView, int i) {
        this.$switch_field = i;
        this.view = catalogView;
    }

    @Override
    public final Object invoke() {
        // Only 0 takes the b() path; every other value, including negative ones, falls to the
        // default and returns k().
        switch ($switch_field) {
            case 0: {
                Context context = view.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                return activity.b();
            }
            default: {
                Context context = view.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                return activity.k();
            }
        }
    }
}
