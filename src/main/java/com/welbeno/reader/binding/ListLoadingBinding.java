/*
 * Binds the layout_comic_reader_vertical layout and keeps only its RecyclerView. bind requires
 * both the list and the loading indicator, and throws a NullPointerException naming the first id
 * that is missing; it checks the indicator but does not store it.
 */
package com.welbeno.reader.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welbeno.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.viewbind.RootBinding;
import com.wrapper.ViewUtils;

public final class ListLoadingBinding implements RootBinding {

    @NonNull
    public final RecyclerView list;

    public ListLoadingBinding(
        @NonNull RecyclerView list
    ) {
        this.list = list;
    }

    @NonNull
    public static ListLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // Inflates unattached so that bind receives the layout root rather than the parent; when
        // attach is true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_comic_reader_vertical, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ListLoadingBinding bind(@NonNull View view) {
        // i tracks the id being checked, so the message names it; for example it names
        // R.id.loading when only the indicator is absent.
        int i = R.id.list;
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.list);
        if (recyclerView != null) {
            i = R.id.loading;
            if (((CircularProgressIndicator) ViewUtils.findChildViewById(view, R.id.loading)) != null) {
                // The root view must be a FrameLayout, or this cast throws.
                FrameLayout rootLayout = (FrameLayout) view;
                return new ListLoadingBinding(recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
