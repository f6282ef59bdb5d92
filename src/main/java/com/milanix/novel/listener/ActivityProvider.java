/*
 * Finds the activity behind a view each time invoke runs and returns one of two AndroidX ViewModel
 * hooks from it, chosen by an integer kind. The activity is looked up at call time, not at
 * construction, so the provider follows whatever context the view has when it is asked.
 */
package com.milanix.novel.listener;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.context.ContextUnwrapper;

/**
 * Supplies a value from the activity hosting a comment row (a CommentItemView or CommentDetailView). Kinds 0, 2 and 4 return
 * its ViewModelStore. Kinds 1, 3 and every other value return its default ViewModelProvider.Factory.
 */
public final class ActivityProvider implements com.Ta.a {

    public final int kind;
    public final View view;

    public ActivityProvider(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The view's context is not assumed to be the activity itself;
                // ContextUnwrapper.findActivity supplies the ComponentActivity used below.
                Context context = this.view.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                // Returning the activity's store scopes any ViewModel kept in it to the activity,
                // so it outlives configuration changes and is shared by every view in that
                // activity that uses the same store and key.
                return activity.getViewModelStore();
            }
            case 1: {
                Context context = this.view.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                // The default factory builds the ViewModels that the store does not yet hold,
                // using the activity's own defaults.
                return activity.getDefaultViewModelProviderFactory();
            }
            case 2: {
                Context context = this.view.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                return activity.getViewModelStore();
            }
            case 3: {
                Context context = this.view.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                return activity.getDefaultViewModelProviderFactory();
            }
            case 4: {
                Context context = this.view.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                return activity.getViewModelStore();
            }
            // Any kind outside 0-4, for example 7 or -1, lands here and yields the factory, the
            // same as kinds 1 and 3.
            default: {
                Context context = this.view.getContext();
                com.Ua.k.d("getContext(...)", context);
                ComponentActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                return activity.getDefaultViewModelProviderFactory();
            }
        }
    }
}
