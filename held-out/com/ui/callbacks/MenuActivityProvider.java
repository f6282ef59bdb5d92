/*
 * Looks up the activity behind a MenuView's context and returns one of two values from it, chosen
 * by the integer passed at construction. Four codes are handled, but they collapse into two
 * results. Each invoke resolves the activity again rather than caching it.
 */
package com.ui.callbacks;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.milanix.novel.book.ui.reader.view.MenuView;
import com.context.ContextUnwrapper;

public final class MenuActivityProvider implements com.Ta.a {

    /**
     * Selects the branch in invoke; only 0, 1 and 2 are matched explicitly.
     */
    public final int $switch_field;

    public final MenuView menuView;

    public MenuActivityProvider(MenuView menuView, int i) {
        this.$switch_field = i;
        this.menuView = menuView;
    }

    @Override
    public final Object invoke() {
        // Codes 0 and 2 run the same steps and return activity.b(). Code 1 and every other value
        // return activity.k(). So code 3 behaves like code 1, and code 2 behaves like code 0.
        switch ($switch_field) {
            case 0: {
                Context context = menuView.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                return activity.b();
            }
            case 1: {
                Context context = menuView.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                return activity.k();
            }
            case 2: {
                Context context = menuView.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                return activity.b();
            }
            default: {
                Context context = menuView.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                return activity.k();
            }
        }
    }
}
