package com.platform.shim;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchTouchBlocker implements View.OnTouchListener {
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        int ignored = SearchView.W;
        // Consumes every event, so the view's own touch handling never runs.
        return true;
    }
}
