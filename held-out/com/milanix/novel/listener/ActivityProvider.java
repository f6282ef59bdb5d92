package com.milanix.novel.listener;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.milanix.novel.video.ui.comment.CommentItemView;
import com.contextutil.ContextUnwrapper;

/**
 * Supplies a value from the activity hosting a movie CommentItemView. Kinds 0, 2 and 4 return
 * activity.b(). Kinds 1, 3 and every other value return activity.k().
 */
public final class ActivityProvider implements com.Ta.a {

    public final int kind;
    public final CommentItemView view;

    public ActivityProvider(CommentItemView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    /**
     * The activity is looked up from the view's context on every call, so nothing is cached. The
     * result always follows whatever activity hosts the view at that moment.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = this.view.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                return activity.b();
            }
            case 1: {
                Context context = this.view.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                return activity.k();
            }
            case 2: {
                Context context = this.view.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                return activity.b();
            }
            case 3: {
                Context context = this.view.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                return activity.k();
            }
            case 4: {
                Context context = this.view.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                return activity.b();
            }
            default: {
                Context context = this.view.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                return activity.k();
            }
        }
    }
}
