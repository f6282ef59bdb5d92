/*
 * On each invoke, finds the ComponentActivity that hosts a CatalogView by passing the view's
 * context to com.bd.f.f. Id 0 then returns the activity's b(), and any other id returns its k().
 */
package com.welbeno.ui.callbacks;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.belvalix.lib.comic.ui.CatalogView;

public final class CatalogOwnerProvider implements com.Ta.a {

    public final int id;

    public final CatalogView view;

    public CatalogOwnerProvider(CatalogView catalogView, int i) {
        this.id = i;
        this.view = catalogView;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                // The context is read at invoke time, not at construction, so the result comes
                // from whichever activity hosts the view when the call is made.
                Context context = this.view.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = com.bd.f.f(context);
                com.Ua.k.b(activity);
                return activity.b();
            }
            default: {
                Context context2 = this.view.getContext();
                com.Ua.k.d("getContext(...)", context2);
                ComponentActivity activity2 = com.bd.f.f(context2);
                com.Ua.k.b(activity2);
                return activity2.k();
            }
        }
    }
}
