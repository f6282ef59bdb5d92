/*
 * On each invoke, finds the ComponentActivity that hosts a ComicContainerView by passing the
 * view's context to com.bd.f.f. Id 0 then returns the activity's b(), and any other id returns its
 * k().
 */
package com.welbeno.ui.callbacks;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.belvalix.lib.comic.ui.ComicContainerView;

public final class ComicContainerOwnerProvider implements com.Ta.a {

    public final int id;

    public final ComicContainerView view;

    public ComicContainerOwnerProvider(ComicContainerView comicContainerView, int i) {
        this.id = i;
        this.view = comicContainerView;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                // Nothing is read from the view until invoke, so the result always comes from
                // whichever activity hosts the view at that moment.
                Context context = this.view.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = com.bd.f.f(context);
                com.Ua.k.b(activity);
                return activity.b();
            }
            default: {
                Context context2 = this.view.getContext();
                com.Ua.k.d("getContext(...)", context2);
                ComponentActivity componentActivity = com.bd.f.f(context2);
                com.Ua.k.b(componentActivity);
                return componentActivity.k();
            }
        }
    }
}
